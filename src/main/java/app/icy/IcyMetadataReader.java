/*
 * Turns one chunk of stream metadata into a Metadata holding an IcyInfo. It decodes the bytes as
 * text with the first decoder, falling back to the second, then scans key='value'; pairs for the
 * stream title and URL. The raw bytes are always kept; title and URL stay null when decoding or
 * matching fails.
 */
package app.icy;

import androidx.appcompat.app.e0_2;
import androidx.datastore.preferences.protobuf.n_2;

import app.metadata.MetadataBuffer;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.common.base.b_2;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataReader extends n_2 {
  /**
   * Flag 32 is Pattern.DOTALL, so text may span line breaks. The lazy groups split
   * StreamTitle='A';StreamUrl='b'; into two matches, and a value ends at its first
   * quote-semicolon.
   */
  public static final Pattern KV_PATTERN = Pattern.compile("(.+?)='(.*?)';", 32);

  public final CharsetDecoder utf8Decoder;
  public final CharsetDecoder latin1Decoder;

  public IcyMetadataReader() {
    utf8Decoder = b_2.c.newDecoder();
    latin1Decoder = b_2.b.newDecoder();
  }

  @Override
  public final Metadata b(MetadataBuffer buffer, ByteBuffer data) {
    String metadata;
    try {
      metadata = utf8Decoder.decode(data).toString();
    } catch (CharacterCodingException e) {
      utf8Decoder.reset();
      data.rewind();
      // retry with the Latin-1 decoder from the start of the data
      try {
        metadata = latin1Decoder.decode(data).toString();
      } catch (CharacterCodingException e2) {
        metadata = null;
      } finally {
        latin1Decoder.reset();
        data.rewind();
      }
    } finally {
      // Each path resets the decoders it used and leaves the buffer at position 0, so the raw copy
      // below reads the whole buffer and the next call starts clean.
      utf8Decoder.reset();
      data.rewind();
    }
    byte[] rawMetadata = new byte[data.limit()];
    data.get(rawMetadata);

    if (metadata == null) {
      return new Metadata(new IcyInfo(rawMetadata, null, null));
    }
    String title = null;
    String url = null;
    int valueIndex = 0;
    Matcher matcher = KV_PATTERN.matcher(metadata);
    while (matcher.find(valueIndex)) {
      String key = matcher.group(1);
      String value = matcher.group(2);
      if (key != null) {
        // Keys are compared after passing through e0_2.y. Other keys are ignored, and a repeated
        // key keeps its last value.
        switch (e0_2.y(key)) {
          case "streamtitle":
            title = value;
            break;
          case "streamurl":
            url = value;
            break;
        }
      }
      valueIndex = matcher.end();
    }
    return new Metadata(new IcyInfo(rawMetadata, title, url));
  }
}
