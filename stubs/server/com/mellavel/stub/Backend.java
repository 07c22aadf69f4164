/*
 * Part of the backend replacement (stubs/server): the state and rules of the server the app talks
 * to, kept in memory. Users (signed in through the WeChat stand-in, QQ, phone code or device),
 * their documents, the template gallery, the goods on sale, orders, feedback and uploaded
 * statistics. Every answer follows from what was sent before; nothing is canned per test.
 * Billing is a stand-in: an order stays unpaid until test code calls StubServer.markPaid, which
 * then grants what the good sells (VIP time or uses).
 */
package com.mellavel.stub;

import com.mellavel.stub.Http.Reply;
import com.mellavel.stub.Http.Reply.Failure;
import com.mellavel.stub.Http.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Backend {

    static final long MAX_UPLOAD_BYTES = 100L * 1024 * 1024;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** The goods groups the app asks for (MemberViewModel's channel table); every seeded good is in each. */
    static final List<String> GOOD_GROUPS = Arrays.asList(
            "1694966066410803201", "1698884423136694274", "1698884365565677569", "1698883838970810370",
            "1698884394556706818", "1584721832446087170", "1698884329695989762");

    static final String GOOD_TYPE_DURATION = "BUY_DURATION";
    static final String GOOD_TYPE_COUNT = "BUY_COUNT";
    static final String GOOD_TYPE_SINGLE = "SINGLE_USE";

    static final class User {
        final long id;
        final String platform;
        final String openId;
        String unionId;
        long packetId;
        String nickName;
        String avatarUrl;
        String deviceId;
        String channel;
        int versionCode;
        long vipExpireMillis;
        int remainCount;
        final long createdMillis = System.currentTimeMillis();

        User(long id, String platform, String openId) {
            this.id = id;
            this.platform = platform;
            this.openId = openId;
        }

        boolean isVip() {
            return vipExpireMillis > System.currentTimeMillis();
        }
    }

    static final class Doc {
        final int id;
        final long userId;
        final String type;
        final String key;
        final Integer templateId;
        final long createTime;
        String name;
        byte[] content;
        long modifyTime;

        Doc(int id, long userId, String type, String name, byte[] content, Integer templateId, String key) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.name = name;
            this.content = content;
            this.templateId = templateId;
            this.key = key;
            this.createTime = System.currentTimeMillis() / 1000;
            this.modifyTime = createTime;
        }
    }

    static final class Template {
        final int id;
        final String type;
        final String name;
        final int sort;
        final byte[] content;

        Template(int id, String type, String name, int sort, byte[] content) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.sort = sort;
            this.content = content;
        }
    }

    static final class Good {
        final long id;
        final String goodType;
        final String name;
        final double realPrice;
        final Double originalPrice;
        final Double discountPrice;
        final String angleCopy;
        final String bottomCopy;
        final Boolean displaySwitch;
        final Integer sort;
        /** VIP days a BUY_DURATION good grants */
        final int days;
        /** uses a BUY_COUNT or SINGLE_USE good grants */
        final int count;

        Good(long id, String goodType, String name, double realPrice, Double originalPrice, Double discountPrice,
             String angleCopy, String bottomCopy, Boolean displaySwitch, Integer sort, int days, int count) {
            this.id = id;
            this.goodType = goodType;
            this.name = name;
            this.realPrice = realPrice;
            this.originalPrice = originalPrice;
            this.discountPrice = discountPrice;
            this.angleCopy = angleCopy;
            this.bottomCopy = bottomCopy;
            this.displaySwitch = displaySwitch;
            this.sort = sort;
            this.days = days;
            this.count = count;
        }
    }

    static final class Order {
        final String outTradeNo;
        final String channel;
        final Long userId;
        final Long goodId;
        final String goodName;
        final double price;
        final String packetSha;
        final String prepayId;
        final Long signRecordId;
        final long createdMillis = System.currentTimeMillis();
        boolean paid;
        long paidMillis;

        Order(String outTradeNo, String channel, Long userId, Long goodId, String goodName, double price,
              String packetSha, String prepayId, Long signRecordId) {
            this.outTradeNo = outTradeNo;
            this.channel = channel;
            this.userId = userId;
            this.goodId = goodId;
            this.goodName = goodName;
            this.price = price;
            this.packetSha = packetSha;
            this.prepayId = prepayId;
            this.signRecordId = signRecordId;
        }
    }

    private static final class PhoneCode {
        final String phone;
        final String code;
        final long expiresMillis;

        PhoneCode(String phone, String code, long expiresMillis) {
            this.phone = phone;
            this.code = code;
            this.expiresMillis = expiresMillis;
        }
    }

    final WeChatStandIn weChat = new WeChatStandIn();

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Long> packets = new HashMap<>();
    private final Map<Integer, Doc> docs = new LinkedHashMap<>();
    private final List<Template> templates = new ArrayList<>();
    private final List<Good> goods = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, PhoneCode> phoneCodes = new HashMap<>();
    private final Map<String, String> lastPhoneCodes = new HashMap<>();
    private final List<Map<String, Object>> statistics = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final Map<Integer, byte[]> pictures = new HashMap<>();

    private long nextUserId = 10001;
    private long nextPacketId = 1;
    private int nextDocId = 1001;
    private long nextSignRecordId = 50001;
    private int orderSequence = 0;

    private int latestVersionCode;
    private boolean forceUpdate;
    private byte[] updatePackage;

    Backend(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
        seedTemplates();
        seedGoods();
    }

    // ---------------------------------------------------------------- seed data

    private void seedTemplates() {
        String[][] seed = {
                {"w", "个人简历", "基本信息", "教育背景", "工作经历", "技能特长", "自我评价"},
                {"w", "工作总结", "工作概述", "主要成绩", "存在问题", "改进措施", "下一步计划"},
                {"w", "会议纪要", "会议主题", "参会人员", "议题讨论", "会议决议", "待办事项"},
                {"w", "劳动合同", "合同双方", "合同期限", "工作内容", "劳动报酬", "其他约定"},
                {"w", "请假申请", "申请人", "请假类型", "请假时间", "请假事由", "审批意见"},
                {"w", "项目计划书", "项目背景", "项目目标", "实施步骤", "进度安排", "风险评估"},
                {"s", "考勤表", "姓名", "部门", "出勤天数", "迟到次数", "请假天数"},
                {"s", "财务报表", "科目", "期初余额", "本期收入", "本期支出", "期末余额"},
                {"s", "库存管理表", "物品名称", "规格", "入库数量", "出库数量", "结存数量"},
                {"s", "销售统计表", "日期", "产品", "销量", "单价", "销售额"},
                {"s", "课程表", "节次", "星期一", "星期二", "星期三", "星期四"},
                {"s", "员工通讯录", "姓名", "部门", "职位", "手机", "邮箱"},
                {"p", "工作汇报", "汇报目录", "工作回顾", "成果展示", "问题分析", "未来规划"},
                {"p", "年终总结", "年度回顾", "业绩数据", "亮点项目", "不足反思", "新年目标"},
                {"p", "产品发布会", "产品介绍", "核心功能", "技术优势", "价格方案", "上市计划"},
                {"p", "毕业答辩", "选题背景", "研究方法", "研究结果", "结论", "致谢"},
                {"p", "商业计划书", "项目概述", "市场分析", "商业模式", "团队介绍", "融资需求"},
                {"p", "培训课件", "培训目标", "课程大纲", "知识要点", "案例分析", "课后练习"},
        };
        int id = 1;
        Map<String, Integer> sortByType = new HashMap<>();
        for (String[] row : seed) {
            String type = row[0];
            int sort = sortByType.containsKey(type) ? sortByType.get(type) + 1 : 1;
            sortByType.put(type, sort);
            StringBuilder text = new StringBuilder();
            text.append(row[1]).append("\n").append(typeName(type)).append("模板\n\n");
            String[] numbers = {"一", "二", "三", "四", "五"};
            for (int i = 2; i < row.length; i++) {
                text.append(numbers[i - 2]).append("、").append(row[i]).append("\n\n\n");
            }
            templates.add(new Template(id++, type, row[1], sort, text.toString().getBytes(StandardCharsets.UTF_8)));
        }
    }

    private void seedGoods() {
        // Listed in id order; the app keeps only displaySwitch == true and orders by sort.
        goods.add(new Good(1001, GOOD_TYPE_DURATION, "月度会员", 28.0, 38.0, 19.9, null, "每天不到1元", true, 3, 31, 0));
        goods.add(new Good(1002, GOOD_TYPE_DURATION, "季度会员", 58.0, 114.0, null, null, "立省56元", true, 2, 92, 0));
        goods.add(new Good(1003, GOOD_TYPE_DURATION, "年度会员", 98.0, 456.0, null, "推荐", "低至0.27元/天", true, 1, 366, 0));
        goods.add(new Good(1004, GOOD_TYPE_DURATION, "永久会员", 168.0, 598.0, null, "限时特惠", "一次购买 永久使用", true, 0, 36500, 0));
        goods.add(new Good(1005, GOOD_TYPE_DURATION, "周卡会员", 9.9, 19.9, null, null, "短期体验", false, 4, 7, 0));
        goods.add(new Good(1006, GOOD_TYPE_DURATION, "体验会员", 1.0, null, null, null, null, null, -1, 1, 0));
        goods.add(new Good(2001, GOOD_TYPE_COUNT, "10次使用", 6.0, 10.0, null, null, "每次0.6元", true, 1, 0, 10));
        goods.add(new Good(2002, GOOD_TYPE_COUNT, "50次使用", 25.0, 50.0, null, "超值", "每次0.5元", true, 0, 0, 50));
        goods.add(new Good(2003, GOOD_TYPE_COUNT, "100次使用", 45.0, 100.0, null, null, null, false, 2, 0, 100));
        goods.add(new Good(3001, GOOD_TYPE_SINGLE, "单次使用", 1.0, 2.0, null, null, null, true, 0, 0, 1));
    }

    // ---------------------------------------------------------------- users and tokens

    private User requireUser(Request r) {
        String token = r.token();
        Long id = token == null ? null : tokens.get(token);
        User user = id == null ? null : users.get(id);
        if (user == null) {
            throw new Failure(Http.UNAUTHORIZED, token == null ? "请先登录" : "登录已失效，请重新登录");
        }
        return user;
    }

    private User optionalUser(Request r) {
        String token = r.token();
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    private long packetIdOf(String packetSha) {
        String key = packetSha == null ? "" : packetSha;
        Long id = packets.get(key);
        if (id == null) {
            id = nextPacketId++;
            packets.put(key, id);
        }
        return id;
    }

    private User findOrCreate(String platform, String openId, String unionId) {
        for (User user : users.values()) {
            if (!user.platform.equals(platform)) {
                continue;
            }
            if (!isBlank(unionId) && unionId.equals(user.unionId)) {
                return user;
            }
            if (openId.equals(user.openId)) {
                return user;
            }
        }
        User user = new User(nextUserId++, platform, openId);
        user.unionId = isBlank(unionId) ? null : unionId;
        users.put(user.id, user);
        return user;
    }

    private Map<String, Object> loginAnswer(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("token", token);
        map.put("user", userJson(user));
        return map;
    }

    private Map<String, Object> userJson(User user) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", user.id);
        map.put("packetId", user.packetId);
        map.put("nickName", user.nickName);
        map.put("avatarUrl", user.avatarUrl);
        map.put("mStatus", user.isVip());
        map.put("expireTime", user.vipExpireMillis > 0 ? formatTime(user.vipExpireMillis) : null);
        return map;
    }

    private void takeLoginFields(User user, Map<String, Object> req) {
        String nickname = str(req, "nickname");
        String avatar = str(req, "headimgurl");
        if (!isBlank(nickname)) {
            user.nickName = nickname;
        }
        if (!isBlank(avatar)) {
            user.avatarUrl = avatar;
        }
        user.packetId = packetIdOf(str(req, "packet_sha"));
        user.deviceId = str(req, "device_id");
        user.channel = str(req, "channel");
        Long version = longOf(req.get("version_code"));
        user.versionCode = version == null ? 0 : version.intValue();
    }

    /** POST /v3/user/login: LoginReq for WECHAT, QQ or DEVICE_NUM; answers LoginResp {token, user}. */
    synchronized Reply login(Request r) {
        Map<String, Object> req = r.jsonObject();
        String platform = str(req, "platform");
        String openId = str(req, "openid");
        String unionId = str(req, "unionid");
        if (isBlank(str(req, "packet_sha"))) {
            throw new Failure(Http.BAD_REQUEST, "packet_sha 不能为空");
        }
        User user;
        if ("WECHAT".equals(platform)) {
            if (isBlank(openId)) {
                throw new Failure(Http.BAD_REQUEST, "openid 不能为空");
            }
            WeChatStandIn.Grant grant = weChat.grant(str(req, "access_token"));
            if (grant == null || !grant.openId.equals(openId)) {
                throw new Failure(Http.UNAUTHORIZED, "微信授权无效，请重新登录");
            }
            user = findOrCreate("WECHAT", openId, grant.unionId);
        } else if ("QQ".equals(platform)) {
            if (isBlank(openId) || isBlank(str(req, "access_token"))) {
                throw new Failure(Http.BAD_REQUEST, "QQ授权信息不完整");
            }
            user = findOrCreate("QQ", openId, unionId);
        } else if ("DEVICE_NUM".equals(platform)) {
            String deviceId = str(req, "device_id");
            if (isBlank(deviceId)) {
                throw new Failure(Http.BAD_REQUEST, "device_id 不能为空");
            }
            user = findOrCreate("DEVICE_NUM", deviceId, null);
        } else {
            throw new Failure(Http.BAD_REQUEST, "不支持的登录方式: " + platform);
        }
        takeLoginFields(user, req);
        if (isBlank(user.nickName)) {
            user.nickName = "用户" + user.id;
        }
        return Reply.ok(loginAnswer(user));
    }

    /** POST /v3/user/phone/code: SendPhoneCodeReq {phone, packetSha}; answers {uuid}. */
    synchronized Reply sendPhoneCode(Request r) {
        Map<String, Object> req = r.jsonObject();
        String phone = str(req, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Failure(Http.BAD_REQUEST, "手机号格式不正确");
        }
        // No text message is sent here. The six-digit code is kept only in phoneCodes, for
        // phoneCodeLogin, and in lastPhoneCodes, for lastPhoneCode to read back. nextInt returning
        // 417, for example, gives the code "000417".
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        String uuid = UUID.randomUUID().toString();
        phoneCodes.put(uuid, new PhoneCode(phone, code, System.currentTimeMillis() + 5 * 60 * 1000));
        lastPhoneCodes.put(phone, code);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("uuid", uuid);
        return Reply.ok(map);
    }

    /** POST /v3/user/phone/codeLogin: LoginReq with openid = phone, phone_code, phone_code_token (the uuid). */
    synchronized Reply phoneCodeLogin(Request r) {
        Map<String, Object> req = r.jsonObject();
        String phone = str(req, "openid");
        String uuid = str(req, "phone_code_token");
        PhoneCode sent = uuid == null ? null : phoneCodes.get(uuid);
        if (sent == null || sent.expiresMillis < System.currentTimeMillis() || !sent.phone.equals(phone)) {
            throw new Failure(Http.BAD_REQUEST, "验证码已失效，请重新获取");
        }
        if (!sent.code.equals(str(req, "phone_code"))) {
            throw new Failure(Http.BAD_REQUEST, "验证码错误");
        }
        phoneCodes.remove(uuid);
        User user = findOrCreate("PHONE", phone, null);
        takeLoginFields(user, req);
        if (isBlank(user.nickName)) {
            user.nickName = "用户" + phone.substring(phone.length() - 4);
        }
        return Reply.ok(loginAnswer(user));
    }

    /** POST /v3/user/phone/oneKeyLogin: needs the carrier's one-key service, which is not rebuilt. */
    Reply phoneOneKeyLogin(Request r) {
        throw new Failure(Http.UNAVAILABLE, "一键登录暂不可用，请使用其他方式登录");
    }

    /** GET /v3/user/info */
    synchronized Reply userInfo(Request r) {
        return Reply.ok(userJson(requireUser(r)));
    }

    /** POST /v3/user/logout: ends the token's session; a token already unknown logs out as well. */
    synchronized Reply logout(Request r) {
        String token = r.token();
        if (token != null) {
            tokens.remove(token);
        }
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- MainApi: templates and documents

    /** GET /v3/3rd/templates?type: the gallery of one type (all types when empty), by sort. */
    synchronized Reply templates(Request r) {
        String type = r.query("type");
        List<Map<String, Object>> list = new ArrayList<>();
        List<Template> sorted = new ArrayList<>(templates);
        Collections.sort(sorted, (a, b) -> a.sort != b.sort ? Integer.compare(a.sort, b.sort) : Integer.compare(a.id, b.id));
        for (Template t : sorted) {
            if (isBlank(type) || t.type.equals(type)) {
                list.add(templateJson(t, r.base));
            }
        }
        return Reply.ok(list);
    }

    private Map<String, Object> templateJson(Template t, String base) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", t.id);
        map.put("name", t.name);
        map.put("size", t.content.length);
        map.put("sort", t.sort);
        map.put("type", t.type);
        map.put("url", base + "/v3/3rd/template/file/" + t.id);
        map.put("pictureUrl", base + "/static/template/" + t.id + ".png");
        return map;
    }

    /** GET /v3/3rd/list?type: the user's documents of one type (all when empty), newest first. */
    synchronized Reply documents(Request r) {
        User user;
        try {
            user = requireUser(r);
        } catch (Failure f) {
            throw new Failure(f.code, f.getMessage(), new ArrayList<Object>());
        }
        String type = r.query("type");
        List<Doc> mine = new ArrayList<>();
        for (Doc d : docs.values()) {
            if (d.userId == user.id && (isBlank(type) || d.type.equals(type))) {
                mine.add(d);
            }
        }
        Collections.sort(mine, (a, b) -> a.modifyTime != b.modifyTime ? Long.compare(b.modifyTime, a.modifyTime) : Integer.compare(b.id, a.id));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Doc d : mine) {
            list.add(docJson(d, r.base));
        }
        return Reply.ok(list);
    }

    private Map<String, Object> docJson(Doc d, String base) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", d.id);
        map.put("name", d.name);
        map.put("type", d.type);
        map.put("size", (long) d.content.length);
        map.put("url", base + "/v3/3rd/file/" + d.id + "?key=" + d.key);
        map.put("templateId", d.templateId);
        map.put("createTime", d.createTime);
        map.put("modifyTime", d.modifyTime);
        return map;
    }

    private Doc addDoc(User user, String type, String name, byte[] content, Integer templateId) {
        Doc doc = new Doc(nextDocId++, user.id, type, name, content, templateId, UUID.randomUUID().toString().replace("-", ""));
        docs.put(doc.id, doc);
        return doc;
    }

    private String freeName(User user, String base) {
        Set<String> taken = new LinkedHashSet<>();
        for (Doc d : docs.values()) {
            if (d.userId == user.id) {
                taken.add(d.name);
            }
        }
        if (!taken.contains(base)) {
            return base;
        }
        int n = 2;
        while (taken.contains(base + n)) {
            n++;
        }
        return base + n;
    }

    /** POST /v3/3rd/blank/templates {type}: a new empty document of type w, s or p; data = its id. */
    synchronized Reply blank(Request r) {
        User user = requireUser(r);
        String type = str(r.jsonObject(), "type");
        String base;
        if ("w".equals(type)) {
            base = "新建文字文档";
        } else if ("s".equals(type)) {
            base = "新建表格";
        } else if ("p".equals(type)) {
            base = "新建演示文稿";
        } else {
            throw new Failure(Http.BAD_REQUEST, "不支持的文档类型: " + type);
        }
        return Reply.ok(addDoc(user, type, freeName(user, base), new byte[0], null).id);
    }

    /** POST /v3/3rd/app/open {id}: a new document made from template id; data = its id. */
    synchronized Reply open(Request r) {
        User user = requireUser(r);
        Long id = longOf(r.jsonObject().get("id"));
        Template template = null;
        for (Template t : templates) {
            if (id != null && t.id == id) {
                template = t;
            }
        }
        if (template == null) {
            throw new Failure(Http.NOT_FOUND, "模板不存在");
        }
        Doc doc = addDoc(user, template.type, freeName(user, template.name), template.content.clone(), template.id);
        return Reply.ok(doc.id);
    }

    /** POST /v3/3rd/app/upload (multipart: file, type): stores the file as the user's document; data = its id. */
    synchronized Reply upload(Request r) {
        User user = requireUser(r);
        Multipart form = Multipart.parse(r.header("Content-Type"), r.body);
        if (form == null) {
            throw new Failure(Http.BAD_REQUEST, "请以 multipart/form-data 上传");
        }
        Multipart.Part file = form.part("file");
        Multipart.Part typePart = form.part("type");
        if (file == null || isBlank(file.fileName)) {
            throw new Failure(Http.BAD_REQUEST, "缺少上传文件");
        }
        String type = typePart == null ? null : typePart.text().trim();
        if (!("w".equals(type) || "s".equals(type) || "p".equals(type) || "f".equals(type))) {
            throw new Failure(Http.BAD_REQUEST, "不支持的文件类型");
        }
        if (file.data.length > MAX_UPLOAD_BYTES) {
            throw new Failure(Http.TOO_LARGE, "文件不能超过100M");
        }
        String name = file.fileName;
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        return Reply.ok(addDoc(user, type, name, file.data, null).id);
    }

    private Doc ownDoc(User user, Long id) {
        Doc doc = id == null ? null : docs.get(id.intValue());
        if (doc == null || doc.userId != user.id) {
            throw new Failure(Http.NOT_FOUND, "文件不存在");
        }
        return doc;
    }

    /** DELETE /v3/3rd/remove?id; data = the removed id. */
    synchronized Reply remove(Request r) {
        User user = requireUser(r);
        Doc doc = ownDoc(user, longOf(r.query("id")));
        docs.remove(doc.id);
        return Reply.ok(doc.id);
    }

    /** PUT /v3/3rd/rename {id, name}; data = the id. */
    synchronized Reply rename(Request r) {
        User user = requireUser(r);
        Map<String, Object> req = r.jsonObject();
        Doc doc = ownDoc(user, longOf(req.get("id")));
        String name = str(req, "name");
        name = name == null ? "" : name.trim();
        if (name.isEmpty()) {
            throw new Failure(Http.BAD_REQUEST, "文件名不能为空");
        }
        if (name.length() > 50) {
            throw new Failure(Http.BAD_REQUEST, "文件名不能超过50个字");
        }
        doc.name = name;
        doc.modifyTime = System.currentTimeMillis() / 1000;
        return Reply.ok(doc.id);
    }

    /** GET /v3/3rd/file/{id}?key: the document's content (its shared download link). */
    synchronized Reply documentFile(Request r, String idText) {
        Doc doc = null;
        try {
            doc = docs.get(Integer.parseInt(idText));
        } catch (NumberFormatException ignored) {
        }
        if (doc == null || !doc.key.equals(r.query("key"))) {
            return notFound();
        }
        return fileReply(doc.name, doc.type, doc.content);
    }

    /** GET /v3/3rd/template/file/{id} */
    synchronized Reply templateFile(String idText) {
        for (Template t : templates) {
            if (String.valueOf(t.id).equals(idText)) {
                return fileReply(t.name, t.type, t.content);
            }
        }
        return notFound();
    }

    /** GET /static/template/{id}.png: the template's preview picture. */
    synchronized Reply templatePicture(String idText) {
        for (Template t : templates) {
            if (String.valueOf(t.id).equals(idText)) {
                byte[] png = pictures.get(t.id);
                if (png == null) {
                    int color = t.type.equals("w") ? 0x2B579A : t.type.equals("s") ? 0x217346 : 0xD24726;
                    png = Png.card(180, 240, color);
                    pictures.put(t.id, png);
                }
                return Reply.bytes("image/png", png);
            }
        }
        return notFound();
    }

    /** GET /static/avatar/{openid}.png: the WeChat stand-in's avatar pictures. */
    Reply avatar(String name) {
        int hash = WeChatStandIn.hash(name).hashCode();
        return Reply.bytes("image/png", Png.solid(64, 0x404040 | (hash & 0xBFBFBF)));
    }

    private static Reply fileReply(String name, String type, byte[] content) {
        String fileName = name.contains(".") ? name : name + extension(type);
        String encoded;
        try {
            encoded = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            encoded = "file";
        }
        return Reply.bytes(mimeType(type), content)
                .header("Content-Disposition", "attachment; filename*=UTF-8''" + encoded);
    }

    static Reply notFound() {
        return new Reply(404, "application/json; charset=utf-8",
                Json.write(envelopeMap(Http.NOT_FOUND, "not found", null)).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> envelopeMap(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    private static String typeName(String type) {
        switch (type) {
            case "w":
                return "文字文档";
            case "s":
                return "表格";
            case "p":
                return "演示文稿";
            default:
                return "PDF";
        }
    }

    private static String extension(String type) {
        switch (type) {
            case "w":
                return ".docx";
            case "s":
                return ".xlsx";
            case "p":
                return ".pptx";
            default:
                return ".pdf";
        }
    }

    private static String mimeType(String type) {
        switch (type) {
            case "w":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "s":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "p":
                return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            default:
                return "application/pdf";
        }
    }

    // ---------------------------------------------------------------- goods

    private Map<String, Object> goodJson(Good g, String groupId) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", g.id);
        map.put("name", g.name);
        map.put("realPrice", g.realPrice);
        map.put("originalPrice", g.originalPrice);
        map.put("discountPrice", g.discountPrice);
        map.put("angleCopy", g.angleCopy);
        map.put("bottomCopy", g.bottomCopy);
        map.put("displaySwitch", g.displaySwitch);
        map.put("sort", g.sort);
        map.put("goodType", g.goodType);
        map.put("goodGroupId", groupId);
        return map;
    }

    private List<Map<String, Object>> goodList(String groupId, String goodType) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (groupId == null || !GOOD_GROUPS.contains(groupId)) {
            return list;
        }
        for (Good g : goods) {
            if (isBlank(goodType) || g.goodType.equals(goodType)) {
                list.add(goodJson(g, groupId));
            }
        }
        return list;
    }

    /** GET /v3/good/list?goodGroupId&goodType (signed in) */
    synchronized Reply goodList(Request r) {
        requireUser(r);
        return Reply.ok(goodList(r.query("goodGroupId"), r.query("goodType")));
    }

    /** GET /v3/good/withOutToken/list?goodGroupId&goodType */
    synchronized Reply goodListWithOutToken(Request r) {
        return Reply.ok(goodList(r.query("goodGroupId"), r.query("goodType")));
    }

    /** GET /v3/good/withOutToken/info?id */
    synchronized Reply goodInfo(Request r) {
        Good good = good(longOf(r.query("id")));
        if (good == null) {
            throw new Failure(Http.NOT_FOUND, "商品不存在");
        }
        return Reply.ok(goodJson(good, null));
    }

    private Good good(Long id) {
        if (id == null) {
            return null;
        }
        for (Good g : goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /** GET /v3/good/token/info: uses left from BUY_COUNT / SINGLE_USE goods. */
    synchronized Reply goodTokenInfo(Request r) {
        User user = requireUser(r);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("remainCount", user.remainCount);
        return Reply.ok(map);
    }

    /** POST /v3/good/token/consume */
    synchronized Reply consumeGoodToken(Request r) {
        User user = requireUser(r);
        if (user.remainCount <= 0) {
            throw new Failure(Http.BAD_REQUEST, "剩余次数不足");
        }
        user.remainCount--;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("remainCount", user.remainCount);
        return Reply.ok(map);
    }

    // ---------------------------------------------------------------- orders (billing stand-in: unpaid until markPaid)

    private String newOutTradeNo() {
        orderSequence++;
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%06d", orderSequence);
    }

    private Good orderedGood(User user, Map<String, Object> req, boolean discount) {
        Good good = good(longOf(req.get("goodId")));
        if (good == null) {
            throw new Failure(Http.NOT_FOUND, "商品不存在");
        }
        if (!Boolean.TRUE.equals(good.displaySwitch)) {
            throw new Failure(Http.BAD_REQUEST, "商品已下架");
        }
        Double price = doubleOf(req.get("realPrice"));
        if (price == null || Math.abs(price - good.realPrice) > 0.005) {
            throw new Failure(Http.BAD_REQUEST, "商品价格已变更，请刷新后重试");
        }
        if (discount) {
            Double sent = doubleOf(req.get("discountPrice"));
            if (good.discountPrice == null ? sent != null : sent == null || Math.abs(sent - good.discountPrice) > 0.005) {
                throw new Failure(Http.BAD_REQUEST, "商品价格已变更，请刷新后重试");
            }
        }
        Long packetId = longOf(req.get("packetId"));
        if (packetId != null && packetId != user.packetId) {
            throw new Failure(Http.BAD_REQUEST, "用户信息不匹配");
        }
        return good;
    }

    private Order addOrder(Order order) {
        orders.put(order.outTradeNo, order);
        return order;
    }

    private Map<String, Object> weChatOrderAnswer(Order order) {
        long timeStamp = System.currentTimeMillis() / 1000;
        String nonce = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> sign = new LinkedHashMap<>();
        sign.put("appid", weChatAppId());
        sign.put("partnerid", "1900000109");
        sign.put("prepayid", order.prepayId);
        sign.put("nonceStr", nonce);
        sign.put("timeStamp", String.valueOf(timeStamp));
        sign.put("package", "Sign=WXPay");
        // WeChat Pay expects an app-side sign that is an MD5 or HMAC-SHA256 digest of all the
        // sorted fields together with the merchant key. This stub's sign is instead the first 32
        // characters, upper-cased, of WeChatStandIn.hash over prepayId, nonce and timestamp only.
        sign.put("sign", WeChatStandIn.hash(order.prepayId + nonce + timeStamp).substring(0, 32).toUpperCase(Locale.ROOT));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("signMap", sign);
        map.put("outTradeNo", order.outTradeNo);
        return map;
    }

    static String weChatAppId() {
        return System.getProperty("ework.wechat.appId", "YOUR_WECHAT_APP_ID");
    }

    private String newPrepayId() {
        return "wx" + new SimpleDateFormat("ddHHmmss", Locale.ROOT).format(new Date())
                + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    }

    /** POST /v3/order/wechat: PayOrderReq {goodId, packetId, realPrice, ...}; answers {signMap, outTradeNo}. */
    synchronized Reply weChatOrder(Request r) {
        User user = requireUser(r);
        Map<String, Object> req = r.jsonObject();
        Good good = orderedGood(user, req, false);
        Order order = addOrder(new Order(newOutTradeNo(), "WECHAT", user.id, good.id, good.name, good.realPrice,
                str(req, "packetSha"), newPrepayId(), null));
        return Reply.ok(weChatOrderAnswer(order));
    }

    /** POST /v3/order/wechat/withOutToken: PayOrderReq {goodName, realPrice, packetSha}. */
    synchronized Reply weChatOrderWithOutToken(Request r) {
        Map<String, Object> req = r.jsonObject();
        Order order = addOrder(anonymousOrder(req, "WECHAT", newPrepayId()));
        return Reply.ok(weChatOrderAnswer(order));
    }

    private Order anonymousOrder(Map<String, Object> req, String channel, String prepayId) {
        String name = str(req, "goodName");
        Double price = doubleOf(req.get("realPrice"));
        if (isBlank(name)) {
            throw new Failure(Http.BAD_REQUEST, "商品名称不能为空");
        }
        if (price == null || price <= 0) {
            throw new Failure(Http.BAD_REQUEST, "金额不正确");
        }
        if (isBlank(str(req, "packetSha"))) {
            throw new Failure(Http.BAD_REQUEST, "packetSha 不能为空");
        }
        return new Order(newOutTradeNo(), channel, null, null, name, price, str(req, "packetSha"), prepayId, null);
    }

    private Order orderByPrepayId(String prepayId) {
        for (Order o : orders.values()) {
            if (o.prepayId != null && o.prepayId.equals(prepayId)) {
                return o;
            }
        }
        return null;
    }

    private Order ownOrder(User user, Order order) {
        if (order == null || order.userId == null || order.userId != user.id) {
            throw new Failure(Http.NOT_FOUND, "订单不存在");
        }
        return order;
    }

    /** GET /v3/order/wechat/status?prepayId&storeType: data = paid. */
    synchronized Reply weChatOrderStatus(Request r) {
        User user = requireUser(r);
        return Reply.ok(ownOrder(user, orderByPrepayId(r.query("prepayId"))).paid);
    }

    /** GET /v3/order/wechat/withOutToken/status?prepayId&storeType: {outTradeNo, paid}. */
    synchronized Reply weChatOrderStatusWithOutToken(Request r) {
        Order order = orderByPrepayId(r.query("prepayId"));
        if (order == null || order.userId != null) {
            throw new Failure(Http.NOT_FOUND, "订单不存在");
        }
        return Reply.ok(anonymousStatus(order));
    }

    private Map<String, Object> anonymousStatus(Order order) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("outTradeNo", order.outTradeNo);
        map.put("paid", order.paid);
        return map;
    }

    /** The signed order string for the Alipay SDK; out_trade_no sits URL-encoded inside biz_content. */
    private Map<String, Object> alipayOrderAnswer(Order order) {
        try {
            String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            String biz = "{\"out_trade_no\":\"" + order.outTradeNo + "\",\"total_amount\":\""
                    + String.format(Locale.ROOT, "%.2f", order.price) + "\",\"subject\":\""
                    + order.goodName.replace("\"", "") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            // The body declares sign_type=RSA2, yet its sign is not an RSA2 signature. An Alipay
            // order string carries an RSA2 signature over the sorted parameters, made with the
            // merchant's private key. Here the sign is WeChatStandIn.hash of biz_content and
            // timestamp, and app_id is a fixed value.
            String body = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&format=json&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(timestamp, "UTF-8") + "&version=1.0&sign="
                    + URLEncoder.encode(WeChatStandIn.hash(biz + timestamp), "UTF-8");
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("body", body);
            return map;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** POST /v3/order/alipay: PayOrderReq {goodId, packetId, realPrice}; answers {body}. */
    synchronized Reply alipayOrder(Request r) {
        User user = requireUser(r);
        Map<String, Object> req = r.jsonObject();
        Good good = orderedGood(user, req, false);
        Order order = addOrder(new Order(newOutTradeNo(), "ALIPAY", user.id, good.id, good.name, good.realPrice,
                str(req, "packetSha"), null, null));
        return Reply.ok(alipayOrderAnswer(order));
    }

    /** POST /v3/order/alipay/withOutToken: PayOrderReq {goodName, realPrice, packetSha}. */
    synchronized Reply alipayOrderWithOutToken(Request r) {
        Order order = addOrder(anonymousOrder(r.jsonObject(), "ALIPAY", null));
        return Reply.ok(alipayOrderAnswer(order));
    }

    /** GET /v3/order/alipay/status?packetId&outTradeNo: data = paid. */
    synchronized Reply alipayOrderStatus(Request r) {
        User user = requireUser(r);
        return Reply.ok(ownOrder(user, orders.get(r.query("outTradeNo"))).paid);
    }

    /** GET /v3/order/alipay/withOutToken/status?packetSha&outTradeNo: {outTradeNo, paid}. */
    synchronized Reply alipayOrderStatusWithOutToken(Request r) {
        Order order = orders.get(r.query("outTradeNo"));
        if (order == null || order.userId != null || !String.valueOf(order.packetSha).equals(r.query("packetSha"))) {
            throw new Failure(Http.NOT_FOUND, "订单不存在");
        }
        return Reply.ok(anonymousStatus(order));
    }

    /** POST /v3/order/alipay/sign: a deduction agreement for a good; {sign: the signing page URL, recordId}. */
    synchronized Reply alipaySign(Request r) {
        User user = requireUser(r);
        Map<String, Object> req = r.jsonObject();
        Good good = orderedGood(user, req, true);
        long recordId = nextSignRecordId++;
        double price = good.discountPrice != null ? good.discountPrice : good.realPrice;
        Order order = addOrder(new Order(newOutTradeNo(), "ALIPAY_SIGN", user.id, good.id, good.name, price,
                str(req, "packetSha"), null, recordId));
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            map.put("sign", "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params="
                    + URLEncoder.encode("external_agreement_no=" + order.outTradeNo + "&personal_product_code=CYCLE_PAY_AUTH_P", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        map.put("recordId", recordId);
        return Reply.ok(map);
    }

    /** GET /v3/order/alipay/sign/status?recordId: {status: NORMAL once paid, else TEMP; outTradeNo once paid}. */
    synchronized Reply alipaySignStatus(Request r) {
        User user = requireUser(r);
        Long recordId = longOf(r.query("recordId"));
        Order order = null;
        for (Order o : orders.values()) {
            if (o.signRecordId != null && o.signRecordId.equals(recordId)) {
                order = o;
            }
        }
        ownOrder(user, order);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", order.paid ? "NORMAL" : "TEMP");
        map.put("outTradeNo", order.paid ? order.outTradeNo : null);
        return Reply.ok(map);
    }

    /** POST /v3/order/alipay/paySign: an Alipay order at the good's discount price; {body}. */
    synchronized Reply alipayPaySign(Request r) {
        User user = requireUser(r);
        Map<String, Object> req = r.jsonObject();
        Good good = orderedGood(user, req, true);
        double price = good.discountPrice != null ? good.discountPrice : good.realPrice;
        Order order = addOrder(new Order(newOutTradeNo(), "ALIPAY", user.id, good.id, good.name, price,
                str(req, "packetSha"), null, null));
        return Reply.ok(alipayOrderAnswer(order));
    }

    /** Test hook: the payment arrives. Grants the good to the order's user; false if already paid. */
    synchronized boolean markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            order = orderByPrepayId(orderNo);
        }
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        if (order.paid) {
            return false;
        }
        order.paid = true;
        order.paidMillis = System.currentTimeMillis();
        User user = order.userId == null ? null : users.get(order.userId);
        Good good = good(order.goodId);
        if (user != null && good != null) {
            if (GOOD_TYPE_DURATION.equals(good.goodType)) {
                long from = Math.max(System.currentTimeMillis(), user.vipExpireMillis);
                user.vipExpireMillis = from + good.days * DAY_MILLIS;
            } else {
                user.remainCount += good.count;
            }
        }
        return true;
    }

    synchronized List<Map<String, Object>> orders() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders.values()) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("outTradeNo", o.outTradeNo);
            map.put("prepayId", o.prepayId);
            map.put("channel", o.channel);
            map.put("userId", o.userId);
            map.put("goodId", o.goodId);
            map.put("goodName", o.goodName);
            map.put("price", o.price);
            map.put("paid", o.paid);
            list.add(map);
        }
        return list;
    }

    synchronized String lastOrderNo() {
        String last = null;
        for (String no : orders.keySet()) {
            last = no;
        }
        return last;
    }

    // ---------------------------------------------------------------- app: update, ad options, feedback, statistics

    /** GET /v3/app/update?packetSha&channel: the newest version this server offers. */
    synchronized Reply updateInfo(Request r) {
        if (isBlank(r.query("packetSha"))) {
            throw new Failure(Http.BAD_REQUEST, "packetSha 不能为空");
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("versionCode", latestVersionCode);
        map.put("content", "1. 新增多款办公模板\n2. 优化文档编辑体验\n3. 修复已知问题");
        map.put("url", updatePackage == null ? null : r.base + "/v3/app/download/ework-" + latestVersionCode + ".apk");
        map.put("installPackageSwitch", updatePackage != null);
        map.put("forceStatus", forceUpdate);
        map.put("lowerLimit", 0);
        map.put("upperLimit", latestVersionCode - 1);
        map.put("recommendStatus", true);
        map.put("remindCount", 3);
        map.put("tipsStatus", true);
        return Reply.ok(map);
    }

    /** GET /v3/app/download/{name}: the update package, when one is set. */
    synchronized Reply download(String name) {
        if (updatePackage == null || !name.equals("ework-" + latestVersionCode + ".apk")) {
            return notFound();
        }
        return Reply.bytes("application/vnd.android.package-archive", updatePackage);
    }

    synchronized int updateVersionCode() {
        return latestVersionCode;
    }

    synchronized boolean updateForced() {
        return forceUpdate;
    }

    synchronized byte[] updatePackageBytes() {
        return updatePackage;
    }

    synchronized void setLatestVersionCode(int versionCode) {
        latestVersionCode = versionCode;
    }

    synchronized void setForceUpdate(boolean force) {
        forceUpdate = force;
    }

    synchronized void setUpdatePackage(byte[] apk) {
        updatePackage = apk;
    }

    /** GET /v3/app/page/{user|privacy}?channel: the user agreement or privacy policy as a plain HTML page. */
    Reply page(Request r, String page) {
        String title = page.equals("user") ? "用户协议" : page.equals("privacy") ? "隐私政策" : null;
        if (title == null) {
            return notFound();
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>ework 的" + title + "（渠道 " + r.query("channel") + "）。</p></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** GET /v3/app/adOption?packetSha&channel: the app is ONLINE; this server never reports AUDITING. */
    Reply adOption(Request r) {
        List<Map<String, Object>> ops = new ArrayList<>();
        ops.add(adOp("splash_ad", "1", "0", "0", null));
        ops.add(adOp("bg_splash_ad", "0", "0", "0", null));
        ops.add(adOp("interactive_ad_float", "0", "0", "0", null));
        ops.add(adOp("interactive_ad_banner", "0", "0", "0", null));
        ops.add(adOp("interactive_ad_interstitial", "0", "0", "0", null));
        ops.add(adOp("search_ad_platform", "0", "0", "0", null));
        ops.add(adOp("ad_count_upload_threshold", "0", "0", "0", 10));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("appStatus", "ONLINE");
        map.put("adOpList", ops);
        map.put("adExtraVos", new ArrayList<Object>());
        return Reply.ok(map);
    }

    private static Map<String, Object> adOp(String operation, String online, String member, String audit, Integer num) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("operation", operation);
        map.put("onlineStatus", online);
        map.put("memberStatus", member);
        map.put("auditStatus", audit);
        map.put("numValue", num);
        return map;
    }

    /** POST /v3/app/feedback: Feedback {packetSha, umengChannel, content, deviceId, versionCode, phone}. */
    synchronized Reply feedback(Request r) {
        Map<String, Object> req = r.jsonObject();
        String content = str(req, "content");
        if (isBlank(content)) {
            throw new Failure(Http.BAD_REQUEST, "反馈内容不能为空");
        }
        if (content.length() > 2000) {
            throw new Failure(Http.BAD_REQUEST, "反馈内容不能超过2000字");
        }
        Map<String, Object> stored = new LinkedHashMap<>(req);
        User user = optionalUser(r);
        stored.put("userId", user == null ? null : user.id);
        stored.put("receivedAt", System.currentTimeMillis());
        feedbacks.add(stored);
        return Reply.ok(null);
    }

    /** POST /v3/app/statistics: a list of StatisticsEntity; all are stored. */
    @SuppressWarnings("unchecked")
    synchronized Reply statistics(Request r) {
        Object body = r.json();
        if (!(body instanceof List)) {
            throw new Failure(Http.BAD_REQUEST, "请求体应为数组");
        }
        long now = System.currentTimeMillis();
        int stored = 0;
        for (Object item : (List<Object>) body) {
            if (item instanceof Map) {
                Map<String, Object> entry = new LinkedHashMap<>((Map<String, Object>) item);
                entry.put("receivedAt", now);
                statistics.add(entry);
                stored++;
            }
        }
        return Reply.ok(stored);
    }

    synchronized List<Map<String, Object>> statisticsList() {
        return copy(statistics);
    }

    synchronized List<Map<String, Object>> feedbackList() {
        return copy(feedbacks);
    }

    synchronized String lastPhoneCode(String phone) {
        return lastPhoneCodes.get(phone);
    }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            out.add(Collections.unmodifiableMap(new LinkedHashMap<>(m)));
        }
        return Collections.unmodifiableList(out);
    }

    // ---------------------------------------------------------------- WeChat stand-in

    Reply weChatAccessToken(Request r) {
        return Reply.json(200, weChat.accessToken(r.query("appid"), r.query("secret"), r.query("code"), r.query("grant_type")));
    }

    Reply weChatUserInfo(Request r) {
        return Reply.json(200, weChat.userInfo(r.query("access_token"), r.query("openid"), r.base));
    }

    Reply weChatAuth(Request r) {
        return Reply.json(200, weChat.auth(r.query("access_token"), r.query("openid")));
    }

    // ---------------------------------------------------------------- helpers

    private static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String str(Map<String, Object> map, String key) {
        Object value = map.get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value.toString();
    }

    private static Long longOf(Object value) {
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) ? ((Number) value).longValue() : null;
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static Double doubleOf(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
