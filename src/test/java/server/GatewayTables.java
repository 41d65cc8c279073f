package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Lets the gateway tests sign a user in and read or seed the stand-in server's gateway tables. */
public final class GatewayTables {
    private GatewayTables() {
    }

    public static List<Map<String, Object>> rows(ApiServer server, String table) {
        return server.table(table);
    }

    public static void add(ApiServer server, String table, Object... fields) {
        server.table(table).add(new LinkedHashMap<>(ApiServer.obj(fields)));
    }
}
