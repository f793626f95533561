// Part of the API server's stand-in: reads multipart/form-data bodies (text fields and uploaded files).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

class Multipart {
    static void parse(byte[] body, String type, StubServer.Req req) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                String key = name.group(1);
                // Several files under one name (file[]) are kept as name#1, name#2 ...
                if (req.files.containsKey(key) || key.endsWith("[]")) key = name.group(1) + "#" + (req.files.size() + 1);
                req.files.put(key, Arrays.copyOf(bytes, bytes.length));
                req.p.merge(name.group(1), file.group(1), (a, b) -> a + "," + b);
            } else {
                req.p.merge(name.group(1), new String(bytes, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
            }
        }
    }
}
