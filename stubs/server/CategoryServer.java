// Stand-in for the app's server, which can't be had here: a small working replacement of the one
// path that the app calls, code/categories.php, and of the image files that it hands out.
//
//   java stubs/server/CategoryServer.java [data folder] [port]     (defaults: stubs/server/data 8765)
//
// Each folder in the data folder is a category: GET /code/categories.php answers
// {"status":"1","data":[{"name":"<folder>"},...]}, and GET /<folder>/<file> serves that file.
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class CategoryServer {

    public static void main(String[] args) throws Exception {
        File data = new File(args.length > 0 ? args[0] : "stubs/server/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            if (path.equals("/code/categories.php")) {
                File[] folders = data.listFiles(File::isDirectory);
                Arrays.sort(folders);
                StringBuilder json = new StringBuilder("{\"status\":\"1\",\"data\":[");
                for (File folder : folders) {
                    json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                            .append("{\"name\":\"").append(folder.getName().replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}");
                }
                body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            } else if (new File(data, path).isFile()) {
                body = Files.readAllBytes(new File(data, path).toPath());
                exchange.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(path));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Category server on http://127.0.0.1:" + port + "/ with the categories of " + data);
    }
}
