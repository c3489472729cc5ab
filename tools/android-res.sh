#!/usr/bin/env bash
# Android resources + AAR classes for a plain Maven build (no Android SDK, no Gradle).
# Needs Debian's packages aapt (ships aapt and aapt2) and android-framework-res (API 29).
#  1. unpacks every AAR of the runtime class path; classes.jar + libs/*.jar -> target/classes
#     (test-scope-only AARs -> target/test-classes)
#  2. builds target/fw-delta/fw-delta.apk: a tiny "android" package holding the public framework
#     resources newer than framework-res.apk (API 29), ids read from android-all's android.R
#  3. aapt2 compile (each AAR's res/, the app's res/) + aapt2 link -> target/resources.ap_ and ONE
#     full R.java (package $FULL_R_PKG); the app's and every library's package get a small R
#     whose nested classes extend the full ones (skipped where src/main/java has a hand-written R)
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$(cd "$1" && pwd)
FRAMEWORK_RES=${2:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
T=$BASE/target
FULL_R_PKG=${FULL_R_PKG:-androidres.full}
for tool in aapt aapt2 javap jar perl awk python3; do command -v $tool >/dev/null || { echo "android-res: $tool missing (apt-get install aapt android-framework-res)" >&2; exit 1; }; done
[ -f "$FRAMEWORK_RES" ] || { echo "android-res: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

HANDWRITTEN=$(grep -rlE --include=R.java '^public (final )?class R\b' "$BASE/src/main/java" 2>/dev/null \
  | xargs -r sed -n 's/^package \([a-zA-Z0-9_.]*\);.*/\1/p' | sort -u || true)
AARS_MAIN=$(tr ':' '\n' < "$T/aar-main.txt")
AARS_ALL=$(tr ':' '\n' < "$T/aar-all.txt")
ANDROID_ALL=$(cat "$T/android-all.txt")

# up to date? (same AAR lists, nothing newer than the last run in res/, assets/, manifest, hand-written R, this script)
STAMP=$T/aapt/stamp
if [ -f "$STAMP" ] && [ -f "$T/resources.ap_" ] && [ -d "$T/generated-sources/r" ] \
   && cmp -s "$T/aar-main.txt" "$T/aapt/aar-main.txt" && cmp -s "$T/aar-all.txt" "$T/aapt/aar-all.txt" \
   && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$MANIFEST" "$0" "$BASE/tools/pin-ids.py" -newer "$STAMP" 2>/dev/null | head -1)" ] \
   && [ -z "$(find "$BASE/src/main/java" -name R.java -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf "$T/aars" "$T/aapt" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/aapt" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

if command -v unzip >/dev/null; then x() { unzip -qo "$1" -d "$2"; }   # fast
else x() { (cd "$2" && jar xf "$1"); }; fi                                 # one JVM per archive: ~10x slower
unpack() { # $1 = .aar, $2 = class output dir
  local d=$T/aars/$(basename "$1" .aar)
  mkdir -p "$d"; x "$1" "$d"
  [ -f "$d/classes.jar" ] && x "$d/classes.jar" "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$2"; done
  rm -f "$2/META-INF/MANIFEST.MF"
}
LIB_FLATS=(); PKGS=()
for aar in $AARS_MAIN; do
  unpack "$aar" "$T/classes"
  d=$T/aars/$(basename "$aar" .aar)
  if [ -d "$d/res" ]; then
    # <macro> (material >= 1.7) is newer than Debian's aapt2 2.19: inline the macros
    if grep -rqs --include='*.xml' '<macro ' "$d/res"; then
      perl -0e '
        my %m; my @f = @ARGV;
        for (grep { m{/values[^/]*/[^/]+\.xml$} } @f) { local $/; open my $h, "<", $_ or die; my $s = <$h>;
          while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { $m{$1} = $2 } }
        for (@f) { local $/; open my $h, "<", $_ or die; my $s = <$h>; my $o = $s;
          $s =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}sg;
          for (1..5) { $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
          if ($s ne $o) { open my $w, ">", $_ or die; print $w $s } }' $(find "$d/res" -name '*.xml')
    fi
    aapt2 compile --dir "$d/res" -o "$d/res.flata"
    LIB_FLATS=("$d/res.flata" "${LIB_FLATS[@]}")   # reverse class-path order: dependencies first, dependents override
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
for aar in $AARS_ALL; do
  grep -qxF "$aar" <<<"$AARS_MAIN" || unpack "$aar" "$T/test-classes"
done

# --- framework resources newer than API 29 (android:attr/lStar, android:color/system_*, ...)
F=$T/fw-delta
if [ ! -f "$F/fw-delta.apk" ] || [ "$F/fw-delta.apk" -ot "$ANDROID_ALL" ]; then
  rm -rf "$F"; mkdir -p "$F/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$F/AndroidManifest.xml"
  aapt dump resources "$FRAMEWORK_RES" 2>/dev/null \
    | perl -ne 'if (m#spec resource 0x\w+ android:(\w+)/(\S+):#) { my ($t,$n)=($1,$2); $n =~ tr/./_/; print "$t $n\n" }' | sort -u > "$F/have.txt"
  javap -constants -cp "$ANDROID_ALL" $(for t in array attr bool color dimen drawable id integer string; do echo "android.R\$$t"; done) \
    | perl -ne '$t=$1 if /class android\.R\$(\w+)/; print "$t $1 $2\n" if /public static final int (\w+) = (-?\d+);/' > "$F/sdk.txt"
  awk 'NR==FNR{h[$1" "$2]=1;next} !(($1" "$2) in h)' "$F/have.txt" "$F/sdk.txt" | perl -e '
    my %d=(color=>q{<color name="%s">#ff000000</color>}, bool=>q{<bool name="%s">false</bool>}, dimen=>q{<dimen name="%s">0dp</dimen>},
           string=>q{<string name="%s">x</string>}, id=>q{<item type="id" name="%s"/>}, drawable=>q{<drawable name="%s">#00000000</drawable>},
           array=>q{<array name="%s"/>}, attr=>q{<attr name="%s"/>}, integer=>q{<integer name="%s">0</integer>});
    print "<resources>\n";
    while(<>){ my($t,$n,$id)=split; next unless $d{$t}; printf "  $d{$t}\n", $n; printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n",$t,$n,$id; }
    print "</resources>\n";' > "$F/res/values/values.xml"
  aapt package -f -x -M "$F/AndroidManifest.xml" -S "$F/res" -F "$F/fw-delta.apk"   # -x: package id 0x01
fi

# --- compile + link
# the app's res/ plus a public.xml that pins what the hand-written R.java files name to their numbers
cp -r "$BASE/src/main/res" "$T/aapt/res"
python3 "$BASE/tools/pin-ids.py" "$BASE" "$T/aapt/res"
aapt2 compile --dir "$T/aapt/res" -o "$T/aapt/app.flata"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt2 link -o "$T/resources.ap_" --manifest "$MANIFEST" \
  -I "$FRAMEWORK_RES" -I "$F/fw-delta.apk" \
  $(for f in "${LIB_FLATS[@]}"; do echo "-R $f"; done) -R "$T/aapt/app.flata" --auto-add-overlay "${ASSETS[@]}" \
  --java "$T/aapt/java" --custom-package "$FULL_R_PKG"

# --- R classes
RDIR=$(tr . / <<<"$FULL_R_PKG")
mkdir -p "$T/generated-sources/r/$RDIR"
sed 's/public static final class /public static class /' "$T/aapt/java/$RDIR/R.java" > "$T/generated-sources/r/$RDIR/R.java"
TYPES=$(sed -n 's/^  public static final class \([a-z_]*\) {/\1/p' "$T/aapt/java/$RDIR/R.java")
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# app packages whose code reads an R that has no R.java
EXTRA_R_PKGS="$APP_PKG.video $APP_PKG.payment $APP_PKG.setting $APP_PKG.user"
for p in $(printf '%s\n' "$APP_PKG" $EXTRA_R_PKGS "${PKGS[@]}" | sort -u); do
  grep -qxF "$p" <<<"$HANDWRITTEN" && continue
  dir=$T/generated-sources/r/$(tr . / <<<"$p"); mkdir -p "$dir"
  { echo "package $p;"; echo "public final class R {"; echo "  private R() {}"
    for t in $TYPES; do echo "  public static final class $t extends $FULL_R_PKG.R.$t { private $t() {} }"; done
    echo "}"; } > "$dir/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
cp "$T/aar-main.txt" "$T/aar-all.txt" "$T/aapt/"; touch "$STAMP"
echo "android-res: $(wc -w <<<"$AARS_MAIN") AARs, ${#LIB_FLATS[@]} with res/, ${#PKGS[@]} R packages, resources.ap_ $(stat -c %s "$T/resources.ap_") bytes"
