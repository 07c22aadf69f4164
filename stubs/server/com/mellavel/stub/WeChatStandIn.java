/*
 * Part of the backend replacement (stubs/server): a stand-in for WeChat's sign-in service, which is
 * not rebuilt. It answers the two calls an app's WeChat login makes after WeChat hands it a code:
 *   GET /sns/oauth2/access_token?appid&secret&code&grant_type=authorization_code
 *   GET /sns/userinfo?access_token&openid
 * (and GET /sns/auth?access_token&openid), in WeChat's own answer shapes (errcode/errmsg on
 * failure). The openid and unionid follow from the code alone, so the same code always signs in the
 * same WeChat user. The backend's login accepts only access tokens issued here.
 */
package com.mellavel.stub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Maps each randomly issued token to a Grant whose ids are hashed from the code; userinfo and auth
 * answer only for a known token given with its own openid.
 */
final class WeChatStandIn {

    static final class Grant {
        final String appId;
        final String openId;
        final String unionId;

        Grant(String appId, String openId, String unionId) {
            this.appId = appId;
            this.openId = openId;
            this.unionId = unionId;
        }
    }

    private final Map<String, Grant> accessTokens = new HashMap<>();

    /**
     * Unlike WeChat, the secret is checked only for blankness, and one code can be exchanged again
     * and again, each time for a new token.
     */
    synchronized Map<String, Object> accessToken(String appId, String secret, String code, String grantType) {
        if (isBlank(appId)) {
            return error(41002, "appid missing");
        }
        if (isBlank(secret)) {
            return error(41004, "appsecret missing");
        }
        if (isBlank(code)) {
            return error(41008, "missing code");
        }
        if (grantType != null && !grantType.equals("authorization_code")) {
            return error(40002, "invalid grant_type");
        }
        Grant grant = new Grant(appId, openIdOf(code), unionIdOf(code));
        String token = "wxat_" + UUID.randomUUID().toString().replace("-", "");
        // Tokens never expire here despite expires_in, and the refresh token is not kept.
        accessTokens.put(token, grant);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("access_token", token);
        map.put("expires_in", 7200);
        map.put("refresh_token", "wxrt_" + UUID.randomUUID().toString().replace("-", ""));
        map.put("openid", grant.openId);
        map.put("scope", "snsapi_userinfo");
        map.put("unionid", grant.unionId);
        return map;
    }

    synchronized Map<String, Object> userInfo(String accessToken, String openId, String base) {
        Grant grant = accessToken == null ? null : accessTokens.get(accessToken);
        if (grant == null) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        if (openId == null || !openId.equals(grant.openId)) {
            return error(40003, "invalid openid");
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("openid", grant.openId);
        map.put("nickname", nicknameOf(grant.openId));
        map.put("sex", 0);
        map.put("province", "");
        map.put("city", "");
        map.put("country", "CN");
        map.put("headimgurl", base + "/static/avatar/" + grant.openId + ".png");
        map.put("privilege", new java.util.ArrayList<Object>());
        map.put("unionid", grant.unionId);
        return map;
    }

    synchronized Map<String, Object> auth(String accessToken, String openId) {
        Grant grant = accessToken == null ? null : accessTokens.get(accessToken);
        if (grant == null) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        if (openId == null || !openId.equals(grant.openId)) {
            return error(40003, "invalid openid");
        }
        return error(0, "ok");
    }

    /** The grant behind an access token this stand-in issued, or null. */
    synchronized Grant grant(String accessToken) {
        return accessToken == null ? null : accessTokens.get(accessToken);
    }

    static String openIdOf(String code) {
        return "o" + hash("openid:" + code).substring(0, 27);
    }

    static String unionIdOf(String code) {
        return "u" + hash("unionid:" + code).substring(0, 27);
    }

    static String nicknameOf(String openId) {
        return "微信用户" + openId.substring(openId.length() - 4);
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("errcode", code);
        map.put("errmsg", msg);
        return map;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String hash(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                int v = b & 0xFF;
                out.append(Character.forDigit(v >> 4, 16)).append(Character.forDigit(v & 0xF, 16));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
