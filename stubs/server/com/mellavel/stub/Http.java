/*
 * Part of the backend replacement (stubs/server): the request and reply shapes the server's
 * handlers work with, and the {code, msg, data} envelope both app APIs read.
 */
package com.mellavel.stub;

import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request decodes the query string into a map when built, and reads the body on demand as UTF-8
 * text or JSON. An empty or unparseable body, or a non-object for jsonObject, throws a Failure
 * with code 400; token strips a Bearer prefix and treats an empty or literal "null" value as no
 * token. Reply holds a status, content type, bytes and extra headers, and envelope always sends
 * HTTP 200, whatever code it carries. parseForm keeps the last of duplicate keys.
 */
final class Http {

    private Http() {
    }

    static final int OK = 200;
    static final int BAD_REQUEST = 400;
    static final int UNAUTHORIZED = 401;
    static final int NOT_FOUND = 404;
    static final int TOO_LARGE = 413;
    static final int UNAVAILABLE = 501;

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;
        /** scheme, host and port the client used, e.g. http://localhost:8787 */
        final String base;

        Request(String method, String path, String rawQuery, Headers headers, byte[] body, String base) {
            this.method = method;
            this.path = path;
            this.query = parseForm(rawQuery);
            this.headers = headers;
            this.body = body;
            this.base = base;
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String query(String name) {
            return query.get(name);
        }

        /** The Authorization header without an optional "Bearer " prefix, or null. */
        String token() {
            String value = header("Authorization");
            if (value == null) {
                return null;
            }
            value = value.trim();
            if (value.regionMatches(true, 0, "Bearer ", 0, 7)) {
                value = value.substring(7).trim();
            }
            return value.isEmpty() || value.equals("null") ? null : value;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON value; a missing or malformed body is a Reply error. */
        Object json() {
            String text = text().trim();
            if (text.isEmpty()) {
                throw new Reply.Failure(BAD_REQUEST, "请求体为空");
            }
            try {
                return Json.parse(text);
            } catch (Json.ParseException e) {
                throw new Reply.Failure(BAD_REQUEST, "请求体不是合法的JSON: " + e.getMessage());
            }
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> jsonObject() {
            Object value = json();
            if (!(value instanceof Map)) {
                throw new Reply.Failure(BAD_REQUEST, "请求体应为JSON对象");
            }
            return (Map<String, Object>) value;
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply envelope(int code, String msg, Object data) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("code", code);
            map.put("msg", msg);
            map.put("data", data);
            return json(200, map);
        }

        static Reply ok(Object data) {
            return envelope(OK, "success", data);
        }

        static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        /** Thrown by handlers: answered as the envelope with this code and message, data null. */
        static final class Failure extends RuntimeException {
            final int code;
            final Object data;

            Failure(int code, String msg) {
                this(code, msg, null);
            }

            Failure(int code, String msg, Object data) {
                super(msg);
                this.code = code;
                this.data = data;
            }
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
