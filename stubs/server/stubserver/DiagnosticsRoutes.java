// Stand-in for the app's backend, written for the app's tests and the README's start command.
// The upload host of the init worker's network check: a PUT of the gzipped text report, with the
// Authorization that remote config (app_init_config.networkCheck) hands the app.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

final class DiagnosticsRoutes extends Routes {
    DiagnosticsRoutes(Store store) {
        super(store);
    }

    @Override
    void register(StubServer s) {
        s.put("v1/diagnostics/report", this::upload);
    }

    /** 401 for another token, 400 for a body that is not gzip, else the report is kept (201). */
    private void upload(Req r, HttpExchange ex) throws IOException {
        String token = catalog.appStr("diagnostics_upload_token", "");
        if (token.isEmpty() || !token.equals(r.header("Authorization"))) {
            StubServer.sendJson(ex, 401, StubServer.envelope(401, "bad authorization", null));
            return;
        }
        String report;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()))) {
            report = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            StubServer.sendJson(ex, 400, StubServer.envelope(400, "body is not gzip", null));
            return;
        }
        synchronized (store) {
            store.diagnosticReports.add(report);
        }
        StubServer.sendJson(ex, 201, StubServer.envelope(201, "", null));
    }
}
