// Stand-in for the shop's server: file and video uploads, kept in memory and served back under files/, used by the tests and the start.
package com.velmevik.server;

import static com.velmevik.server.ShopServer.fail;
import static com.velmevik.server.ShopServer.reply;

public class FileHandlers {

    public static void register(ShopServer s) {
        s.route("uploadFile", FileHandlers::store);
        s.route("uploadVideo", FileHandlers::store);
        s.route("files/", r -> {
            byte[] bytes = r.st().files.get(r.path().substring("files/".length()));
            return bytes != null ? bytes : fail("404", "no such file: " + r.path());
        });
    }

    /** Stores the part "file" under a fresh name and answers its URL. */
    private static Object store(ShopServer.Req r) {
        if (r.fileBytes() == null) return fail("0", "没有上传文件");
        String name = r.st().nextId() + "-" + r.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
        r.st().files.put(name, r.fileBytes());
        return reply("10", "上传成功", r.server().baseUrl() + "files/" + name);
    }
}
