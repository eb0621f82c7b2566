// Part of the stand-in backend (see StubServer): the server's state, kept in memory and seeded from seed.json
// (read from the class path, else from stubs/server/resources/seed.json under the working directory).
// Collections are fastjson objects; times in the seed may be given as "minutesAgo" and are turned into
// "createTime" ("yyyy-MM-dd HH:mm:ss") when loaded.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {

    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public final JSONObject seed;
    public final Sessions sessions;
    /** The server's own base URL, for links in replies. */
    public String baseUrl;
    private long sequence = 1000;

    Store(JSONObject seed) {
        this.seed = seed;
        this.sessions = new Sessions(seed.getString("tokenType"), seed.getIntValue("accessTokenSeconds"),
                seed.getIntValue("refreshTokenSeconds"));
        long now = System.currentTimeMillis();
        for (Object key : seed.keySet().toArray()) {
            Object value = seed.get(key);
            if (value instanceof JSONArray) {
                for (Object item : (JSONArray) value) {
                    if (item instanceof JSONObject && ((JSONObject) item).containsKey("minutesAgo")) {
                        JSONObject o = (JSONObject) item;
                        o.put("createTime", format(now - o.getLongValue("minutesAgo") * 60000L));
                        o.remove("minutesAgo");
                    }
                }
            }
        }
    }

    static Store fromSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            in = new FileInputStream("stubs/server/resources/seed.json");
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream input = in) {
            byte[] chunk = new byte[4096];
            for (int n; (n = input.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        return new Store(JSON.parseObject(new String(buffer.toByteArray(), StandardCharsets.UTF_8), Feature.OrderedField));
    }

    public static String format(long millis) {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date(millis));
    }

    public static long parse(String time) {
        try {
            return new SimpleDateFormat(TIME_FORMAT).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String now() {
        return format(System.currentTimeMillis());
    }

    /** A new id with the given prefix, unique in this run. */
    public String nextId(String prefix) {
        return prefix + (++sequence);
    }

    public JSONArray list(String name) {
        JSONArray list = seed.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            seed.put(name, list);
        }
        return list;
    }

    public JSONObject object(String name) {
        JSONObject o = seed.getJSONObject(name);
        if (o == null) {
            o = new JSONObject(true);
            seed.put(name, o);
        }
        return o;
    }

    public List<JSONObject> where(String name, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (Object item : list(name)) {
            if (test.test((JSONObject) item)) {
                found.add((JSONObject) item);
            }
        }
        return found;
    }

    public JSONObject find(String name, String key, Object value) {
        for (Object item : list(name)) {
            JSONObject o = (JSONObject) item;
            if (value != null && value.toString().equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    /** The record a route works on, or the given error when there is none. */
    public JSONObject require(String name, String key, Object value, String notFound) {
        JSONObject o = find(name, key, value);
        if (o == null) {
            throw new ApiError(1, notFound);
        }
        return o;
    }

    public JSONObject account(String phone) {
        return find("accounts", "phone", phone);
    }

    public JSONObject merchant(String merchantId) {
        return require("merchants", "merchantId", merchantId, "商户不存在");
    }

    /** The merchant of the calling session. */
    public JSONObject merchant(Call call) {
        return merchant(call.session.merchantId());
    }

    /** The assistant of the calling session, null for a merchant. */
    public JSONObject staff(Call call) {
        String staffId = call.session.staffId();
        return staffId == null ? null : find("staff", "staffId", staffId);
    }

    /** A copy of o holding only the given keys (absent keys are left out). */
    public static JSONObject pick(JSONObject o, String... keys) {
        JSONObject copy = new JSONObject(true);
        for (String k : keys) {
            if (o.containsKey(k)) {
                copy.put(k, o.get(k));
            }
        }
        return copy;
    }

    /** One page {"total": n, "rows": [...]} of items, pages counted from 1. */
    public static JSONObject page(List<?> items, int pageNum, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = Math.max(0, (Math.max(1, pageNum) - 1) * size);
        JSONObject page = new JSONObject(true);
        page.put("total", items.size());
        page.put("rows", new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()))));
        return page;
    }

    /** Newest first by createTime. */
    public static List<JSONObject> newestFirst(List<JSONObject> items) {
        List<JSONObject> sorted = new ArrayList<>(items);
        sorted.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return sorted;
    }

    /** An HTML page the replies link to, or null. */
    String page(String path, Map<String, String> query) {
        if (path.equals("/page/agreement")) {
            JSONObject agreement = find("agreements", "type", query.get("type"));
            if (agreement == null) {
                return null;
            }
            return "<html><head><meta charset=\"utf-8\"><title>" + agreement.getString("title") + "</title></head><body><h1>"
                    + agreement.getString("title") + "</h1><p>" + agreement.getString("content") + "</p></body></html>";
        }
        if (path.equals("/page/banner")) {
            JSONObject banner = find("banners", "id", query.get("id"));
            if (banner == null) {
                return null;
            }
            return "<html><head><meta charset=\"utf-8\"><title>" + banner.getString("topic") + "</title></head><body><h1>"
                    + banner.getString("topic") + "</h1><p>" + banner.getString("content") + "</p></body></html>";
        }
        return null;
    }
}
