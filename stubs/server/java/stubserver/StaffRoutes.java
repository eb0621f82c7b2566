// Part of the stand-in backend (see StubServer): the merchant's devices (bind by id, rename, broadcast/print
// links between devices), cash desks (create, rename, delete, link devices and assistants), shop assistants
// (list, create with a graphic captcha and an SMS code kept in the state, edit, delete) and the shift
// handover records. The app reaches devices through the CashierPresenter members (getCashierPage,
// removeCashier = look a device up, bindCashier, modifyCashier = rename, getStaffList = device details,
// getStaffListWithDisabled = devices that can be linked, getCashier = add/remove a link).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

final class StaffRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private StaffRoutes() {
    }

    /** A JSON argument the app sent either as the whole body or as JSON text under the given key. */
    static JSONObject json(Call call, String key) {
        Object value = call.body.get(key);
        if (value instanceof String && ((String) value).trim().startsWith("{")) {
            return JSON.parseObject((String) value);
        }
        return value instanceof JSONObject ? (JSONObject) value : call.body;
    }

    static String text(JSONObject o, String key) {
        String value = o.getString(key);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    static void requireOwner(Call call) {
        if (call.session.staffId() != null) {
            throw new ApiError(1, "仅商户可操作");
        }
    }

    // ---- devices ----

    /** The calling merchant's device, or an error. */
    static JSONObject device(Store store, Call call, String deviceId) {
        JSONObject d = store.find("devices", "deviceId", deviceId);
        if (d == null || !call.session.merchantId().equals(d.getString("merchantId"))) {
            throw new ApiError(1, "设备不存在");
        }
        return d;
    }

    static int support(JSONObject device, String kind) {
        Integer value = device.getInteger(kind);
        return value == null ? -1 : value;
    }

    /** "voice" links a speaker to the device whose takings it announces, "print" a printer. */
    static String linkType(boolean print) {
        return print ? "print" : "voice";
    }

    static JSONObject assoc(JSONObject d) {
        return Store.pick(d, "deviceAlias", "deviceId", "deviceModelName", "deviceSn", "deviceTypeName", "qrSn", "snType");
    }

    static JSONObject deviceRow(JSONObject d) {
        JSONObject row = Store.pick(d, "tusn", "devicePic", "deviceAlias", "deviceSn", "snType", "qrSn", "iccid", "deviceId",
                "deviceModelName", "deviceTypeName", "bindTime");
        row.put("supportVoice", support(d, "supportVoice"));
        row.put("supportPrint", support(d, "supportPrint"));
        return row;
    }

    static List<JSONObject> links(Store store, String type, String key, String deviceId) {
        return store.where("deviceLinks", l -> type.equals(l.getString("type")) && deviceId.equals(l.getString(key)));
    }

    /** The link list of a main device (GBroadCastManageModel / GDeviceMangerDetailsModel), or for a linked device its main's SN. */
    static JSONObject deviceDetails(Store store, JSONObject d) {
        JSONObject details = new JSONObject(true);
        for (String type : new String[]{"voice", "print"}) {
            List<JSONObject> linked = new ArrayList<>();
            for (JSONObject l : links(store, type, "mainDeviceId", d.getString("deviceId"))) {
                JSONObject sub = store.find("devices", "deviceId", l.getString("subDeviceId"));
                if (sub != null) {
                    linked.add(assoc(sub));
                }
            }
            List<JSONObject> mains = links(store, type, "subDeviceId", d.getString("deviceId"));
            JSONObject main = mains.isEmpty() ? null : store.find("devices", "deviceId", mains.get(0).getString("mainDeviceId"));
            if (type.equals("voice")) {
                details.put("assocList", linked);
                details.put("total", linked.size());
                details.put("supportVoice", support(d, "supportVoice"));
                details.put("deviceSn", main == null ? null : main.getString("deviceSn"));
            } else {
                details.put("assocPrintList", linked);
                details.put("printTotal", linked.size());
                details.put("supportPrint", support(d, "supportPrint"));
                details.put("tusn", main == null ? null : main.getString("deviceSn"));
            }
        }
        return details;
    }

    // ---- cash desks and assistants ----

    /** The caller's own shop, or (for the merchant, not an assistant) one of its branches. */
    static boolean ownShop(Store store, Call call, String merchantId) {
        return call.session.merchantId().equals(merchantId) || call.session.staffId() == null && !store.where("shops",
                s -> merchantId.equals(s.getString("merchantId")) && call.session.merchantId().equals(s.getString("parentMerchantId"))).isEmpty();
    }

    static JSONObject desk(Store store, Call call, String id) {
        JSONObject c = store.find("cashiers", "id", id);
        if (c == null || !ownShop(store, call, c.getString("merchantId"))) {
            throw new ApiError(1, "收银台不存在");
        }
        return c;
    }

    static JSONObject staffMember(Store store, Call call, String id) {
        JSONObject s = store.find("staff", "staffId", id);
        if (s == null || !ownShop(store, call, s.getString("merchantId"))) {
            throw new ApiError(1, "店员不存在");
        }
        return s;
    }

    static JSONArray cashierNos(JSONObject staff) {
        JSONArray nos = staff.getJSONArray("cashierNos");
        if (nos == null) {
            nos = new JSONArray();
            staff.put("cashierNos", nos);
        }
        return nos;
    }

    static List<JSONObject> merchantStaff(Store store, Call call) {
        return store.where("staff", s -> ownShop(store, call, s.getString("merchantId")));
    }

    static JSONObject relevanceStaff(JSONObject s, boolean linked) {
        JSONObject row = Store.pick(s, "staffName", "staffPhone", "staffType");
        row.put("id", s.getString("staffId"));
        row.put("associateStatus", linked ? 1 : 0);
        return row;
    }

    static JSONObject relevanceDevice(JSONObject d, boolean linked) {
        JSONObject row = Store.pick(d, "deviceId", "deviceSn", "qrSn", "snType", "devicePic", "deviceAlias", "deviceTypeName");
        row.put("associateStatus", linked ? 1 : 0);
        return row;
    }

    static String shopName(Store store, String merchantId) {
        JSONObject shop = store.find("shops", "merchantId", merchantId);
        return shop != null ? shop.getString("shopName") : store.merchant(merchantId).getString("shopName");
    }

    static boolean onDuty(Store store, JSONObject staff) {
        return MoreRoutes.openShift(store, staff.getString("staffId")) != null;
    }

    static JSONObject assistantRow(Store store, JSONObject s) {
        JSONObject row = Store.pick(s, "staffName", "staffPhone", "staffNo", "staffType", "merchantId", "createTime");
        row.put("id", s.getString("staffId"));
        row.put("shopName", shopName(store, s.getString("merchantId")));
        row.put("onDutyStatus", onDuty(store, s) ? 1 : 0);
        return row;
    }

    static String captchaImage(String answer) {
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(answer, 18, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }

    static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(RANDOM.nextInt(10));
        }
        return s.toString();
    }

    /** GShiftTurnOverRecordModel row of a shift. */
    static JSONObject shiftRow(Store store, JSONObject shift) {
        JSONObject staff = store.find("staff", "staffId", shift.getString("staffId"));
        JSONObject cashier = store.find("cashiers", "cashierNo", shift.getString("cashierNo"));
        JSONObject row = new JSONObject(true);
        row.put("id", shift.getString("id"));
        row.put("cashierName", cashier == null ? "" : cashier.getString("cashierName"));
        row.put("staffName", staff == null ? "" : staff.getString("staffName"));
        row.put("staffNo", staff == null ? "" : staff.getString("staffNo"));
        row.put("userType", staff == null ? null : staff.getString("staffType"));
        row.put("workStartTime", shift.getString("workStartTime"));
        row.put("workEndTime", shift.getString("workEndTime"));
        return row;
    }

    /** Whether the caller sees that assistant's shifts: the merchant its own shop's and its branches', an assistant its own. */
    static boolean seesShiftsOf(Store store, Call call, JSONObject staff) {
        return staff != null && ownShop(store, call, staff.getString("merchantId"))
                && (call.session.staffId() == null || call.session.staffId().equals(staff.getString("staffId")));
    }

    /** The caller's shift unless the caller doesn't see it (seesShiftsOf). */
    static JSONObject shift(Store store, Call call, String id) {
        JSONObject shift = store.find("shifts", "id", id);
        if (shift == null || !seesShiftsOf(store, call, store.find("staff", "staffId", shift.getString("staffId")))) {
            throw new ApiError(1, "交班记录不存在");
        }
        return shift;
    }

    static void register(Store store) {
        // ---- devices ----

        // {pageNum, pageSize} -> GDeviceMangerModel {total, rows}: the merchant's devices, newest bound first
        StubServer.route("getCashierPage", call -> {
            List<JSONObject> rows = new ArrayList<>();
            List<JSONObject> mine = store.where("devices", d -> call.session.merchantId().equals(d.getString("merchantId")));
            mine.sort(Comparator.comparing((JSONObject d) -> d.getString("bindTime") == null ? "" : d.getString("bindTime")).reversed());
            for (JSONObject d : mine) {
                rows.add(deviceRow(d));
            }
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });

        // {cashierNo: device SN, payment-code number or id} -> GSearchDevicesModel of a device not bound yet
        StubServer.route("removeCashier", call -> {
            requireOwner(call);
            String id = call.required("cashierNo", "设备编号");
            JSONObject found = null;
            for (Object o : store.list("devices")) {
                JSONObject d = (JSONObject) o;
                if (id.equals(d.getString("deviceSn")) || id.equals(d.getString("qrSn")) || id.equals(d.getString("deviceId"))) {
                    found = d;
                }
            }
            if (found == null) {
                throw new ApiError(1, "设备不存在，请核对设备编号");
            }
            if (call.session.merchantId().equals(found.getString("merchantId"))) {
                throw new ApiError(1, "该设备已绑定在本商户");
            }
            if (found.getString("merchantId") != null) {
                throw new ApiError(1, "该设备已被其他商户绑定");
            }
            JSONObject model = Store.pick(found, "bindTime", "deviceAlias", "deviceId", "deviceModelName", "devicePic", "deviceSn",
                    "deviceTypeName", "iccid", "qrSn", "snType");
            model.put("supportVoice", support(found, "supportVoice"));
            return model;
        });

        // {cashierNo: PUpdataDevicesName {deviceAlias, deviceId}} binds a free device to the merchant
        StubServer.route("bindCashier", call -> {
            requireOwner(call);
            JSONObject req = json(call, "cashierNo");
            String alias = text(req, "deviceAlias");
            JSONObject d = store.find("devices", "deviceId", text(req, "deviceId"));
            if (d == null) {
                throw new ApiError(1, "设备不存在，请核对设备编号");
            }
            if (d.getString("merchantId") != null) {
                throw new ApiError(1, "该设备已被绑定");
            }
            if (alias == null) {
                throw new ApiError(400, "请输入设备名称");
            }
            d.put("merchantId", call.session.merchantId());
            d.put("deviceAlias", alias);
            d.put("bindTime", Store.now());
            return d.getString("deviceId");
        });

        // PUpdataDevicesName {deviceAlias, deviceId}: renames one of the merchant's devices (10 characters at most)
        StubServer.route("modifyCashier", call -> {
            requireOwner(call);
            JSONObject req = json(call, "cashierNo");
            JSONObject d = device(store, call, text(req, "deviceId"));
            String alias = text(req, "deviceAlias");
            if (alias == null || alias.length() > 10) {
                throw new ApiError(400, "设备名称为1-10个字符");
            }
            d.put("deviceAlias", alias);
            return "";
        });

        // {storeMerchantNo: deviceId} -> the device's broadcast/print links (GDeviceMangerDetailsModel / GBroadCastManageModel)
        StubServer.route("getStaffList", call -> deviceDetails(store, device(store, call, call.required("storeMerchantNo", "设备"))));

        // {storeMerchantNo: deviceId, disable: print?} -> the merchant's speakers (or printers) not linked yet
        StubServer.route("getStaffListWithDisabled", call -> {
            JSONObject main = device(store, call, call.required("storeMerchantNo", "设备"));
            boolean print = Boolean.TRUE.equals(call.body.getBoolean("disable"));
            String kind = print ? "supportPrint" : "supportVoice";
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : store.where("devices", d -> call.session.merchantId().equals(d.getString("merchantId")))) {
                if (d != main && support(d, kind) == 0 && links(store, linkType(print), "subDeviceId", d.getString("deviceId")).isEmpty()) {
                    rows.add(assoc(d));
                }
            }
            return rows;
        });

        // {cashierNo: PUpdataDevice {action: create|remove, mainDeviceId, subDeviceId}, isLoading: print?}
        StubServer.route("getCashier", call -> {
            requireOwner(call);
            JSONObject req = json(call, "cashierNo");
            boolean print = Boolean.TRUE.equals(call.body.getBoolean("isLoading"));
            String type = linkType(print);
            String kind = print ? "supportPrint" : "supportVoice";
            JSONObject main = device(store, call, text(req, "mainDeviceId"));
            JSONObject sub = device(store, call, text(req, "subDeviceId"));
            List<JSONObject> existing = links(store, type, "subDeviceId", sub.getString("deviceId"));
            if ("remove".equals(req.getString("action"))) {
                if (existing.isEmpty() || !main.getString("deviceId").equals(existing.get(0).getString("mainDeviceId"))) {
                    throw new ApiError(1, "设备未关联");
                }
                store.list("deviceLinks").remove(existing.get(0));
                return "";
            }
            if (!"create".equals(req.getString("action"))) {
                throw new ApiError(400, "操作不正确");
            }
            if (support(main, kind) != 1 || support(sub, kind) != 0) {
                throw new ApiError(1, print ? "该设备不支持打印关联" : "该设备不支持播报关联");
            }
            if (!existing.isEmpty()) {
                throw new ApiError(1, "该设备已关联其他设备");
            }
            JSONObject link = new JSONObject(true);
            link.put("type", type);
            link.put("mainDeviceId", main.getString("deviceId"));
            link.put("subDeviceId", sub.getString("deviceId"));
            store.list("deviceLinks").add(link);
            return "";
        });

        // ---- cash desks ----

        // {id} -> CheckStandDetailsModel
        StubServer.route("getCheckStandDetails", call -> {
            JSONObject c = desk(store, call, call.required("id", "收银台"));
            for (Object row : (List<?>) StubServer.reuse("getCashiers", call)) {
                if (c.getString("id").equals(((JSONObject) row).getString("id"))) {
                    return Store.pick((JSONObject) row, "id", "merchantId", "cashierName", "cashierNo", "shopName", "bindDeviceCount", "bindStaffCount");
                }
            }
            throw new ApiError(1, "收银台不存在");
        });

        // SaveCheckStandReqModel {checkStandId (absent: create), code: the name, merchantId: the shop}
        StubServer.route("saveCheckStand", call -> {
            requireOwner(call);
            String name = call.required("code", "收银台名称");
            if (name.length() > 10) {
                throw new ApiError(400, "收银台名称长度为不能大于10个字符");
            }
            String id = call.text("checkStandId");
            for (JSONObject other : store.where("cashiers", c -> ownShop(store, call, c.getString("merchantId")))) {
                if (name.equals(other.getString("cashierName")) && !other.getString("id").equals(id)) {
                    throw new ApiError(1, "收银台名称已存在");
                }
            }
            if (id != null) {
                desk(store, call, id).put("cashierName", name);
                return "";
            }
            String merchantId = call.text("merchantId") == null ? call.session.merchantId() : call.text("merchantId");
            if (!ownShop(store, call, merchantId)) {
                throw new ApiError(1, "门店不存在");
            }
            JSONObject c = new JSONObject(true);
            c.put("id", store.nextId("C"));
            c.put("cashierNo", store.nextId("CN"));
            c.put("cashierName", name);
            c.put("merchantId", merchantId);
            c.put("shopName", shopName(store, merchantId));
            c.put("oemId", store.object("oem").getString("oemId"));
            c.put("createBy", call.session.account.getString("phone"));
            c.put("createTime", Store.now());
            store.list("cashiers").add(c);
            return c.getString("id");
        });

        // {id}: deletes a cash desk; its devices and assistants are unlinked (refused while someone is on shift there)
        StubServer.Handler deleteDesk = call -> {
            requireOwner(call);
            JSONObject c = desk(store, call, call.required("id", "收银台"));
            String no = c.getString("cashierNo");
            if (!store.where("shifts", s -> no.equals(s.getString("cashierNo")) && s.getString("workEndTime") == null).isEmpty()) {
                throw new ApiError(1, "该收银台有店员当班中，请交班后再删除");
            }
            for (JSONObject d : store.where("devices", d -> no.equals(d.getString("cashierNo")))) {
                d.put("cashierNo", null);
            }
            for (JSONObject s : merchantStaff(store, call)) {
                cashierNos(s).remove(no);
            }
            store.list("cashiers").remove(c);
            return "";
        };
        StubServer.route("deleteCheckStand", deleteDesk);
        StubServer.route("unbindCheckStand", deleteDesk);

        // {checkStandId} -> List<RelevanceDeviceModel> of the devices at that desk
        StubServer.route("getDeviceList", call -> {
            String no = desk(store, call, call.required("checkStandId", "收银台")).getString("cashierNo");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : store.where("devices", d -> no.equals(d.getString("cashierNo")))) {
                rows.add(relevanceDevice(d, true));
            }
            return rows;
        });

        // {storeId: desk id} -> all the merchant's devices, associateStatus 1 for those at that desk
        StubServer.route("getRelevanceDevices", call -> {
            String no = desk(store, call, call.required("storeId", "收银台")).getString("cashierNo");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : store.where("devices", d -> call.session.merchantId().equals(d.getString("merchantId")))) {
                rows.add(relevanceDevice(d, no.equals(d.getString("cashierNo"))));
            }
            return rows;
        });

        // RelevanceDeviceSelectReqModel {storeId, devIds}: moves those devices to the desk
        StubServer.route("submitRelevanceDevices", call -> {
            requireOwner(call);
            String no = desk(store, call, call.required("storeId", "收银台")).getString("cashierNo");
            JSONArray ids = call.body.getJSONArray("devIds");
            if (ids == null || ids.isEmpty()) {
                throw new ApiError(400, "请选择要关联的设备");
            }
            for (Object id : ids) {
                device(store, call, String.valueOf(id)).put("cashierNo", no);
            }
            return "";
        });

        // {checkStandId, deviceId}
        StubServer.route("cancelDevices", call -> {
            requireOwner(call);
            String no = desk(store, call, call.required("checkStandId", "收银台")).getString("cashierNo");
            JSONObject d = device(store, call, call.required("deviceId", "设备"));
            if (!no.equals(d.getString("cashierNo"))) {
                throw new ApiError(1, "设备未关联该收银台");
            }
            d.put("cashierNo", null);
            return "";
        });

        // {storeId: desk id} -> all the merchant's assistants, associateStatus 1 for those linked to that desk
        StubServer.route("getRelevanceShopAssistants", call -> {
            String no = desk(store, call, call.required("storeId", "收银台")).getString("cashierNo");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : merchantStaff(store, call)) {
                rows.add(relevanceStaff(s, cashierNos(s).contains(no)));
            }
            return rows;
        });

        // RelevanceShopAssistantSelectReqModel {staffIds, storeId}: links those assistants to the desk too
        StubServer.route("submitRelevanceShopAssistants", call -> {
            requireOwner(call);
            String no = desk(store, call, call.required("storeId", "收银台")).getString("cashierNo");
            JSONArray ids = call.body.getJSONArray("staffIds");
            if (ids == null || ids.isEmpty()) {
                throw new ApiError(400, "请选择要关联的店员");
            }
            for (Object id : ids) {
                JSONArray nos = cashierNos(staffMember(store, call, String.valueOf(id)));
                if (!nos.contains(no)) {
                    nos.add(no);
                }
            }
            return "";
        });

        // {checkStandId, staffId}
        StubServer.route("cancelStaff", call -> {
            requireOwner(call);
            String no = desk(store, call, call.required("checkStandId", "收银台")).getString("cashierNo");
            if (!cashierNos(staffMember(store, call, call.required("staffId", "店员"))).remove(no)) {
                throw new ApiError(1, "店员未关联该收银台");
            }
            return "";
        });

        // ---- shop assistants ----

        // getShopAssistantList: with a PShopAssistantListModel query {pageNum, pageSize, staffName, staffPhone, merchantId, onDutyStatus[]}
        // one page GShopAssistantListModel {total, rows}; with {checkStandId} that desk's assistants
        // (List<RelevanceShopAssistantModel>, all associateStatus 1)
        StubServer.route("getShopAssistantList", call -> {
            String checkStandId = call.text("checkStandId");
            if (checkStandId != null) {
                String no = desk(store, call, checkStandId).getString("cashierNo");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject s : merchantStaff(store, call)) {
                    if (cashierNos(s).contains(no)) {
                        rows.add(relevanceStaff(s, true));
                    }
                }
                return rows;
            }
            String name = call.text("staffName");
            String phone = call.text("staffPhone");
            String shop = call.text("merchantId");
            JSONArray duty = call.body.getJSONArray("onDutyStatus");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : merchantStaff(store, call)) {
                JSONObject row = assistantRow(store, s);
                if ((name == null || s.getString("staffName").contains(name)) && (phone == null || s.getString("staffPhone").contains(phone))
                        && (shop == null || shop.equals(s.getString("merchantId")))
                        && (duty == null || duty.isEmpty() || duty.contains(row.getIntValue("onDutyStatus")))) {
                    rows.add(row);
                }
            }
            return Store.page(rows, call.integer("pageNum", 1), call.integer("pageSize", 10));
        });

        // GGrophicsSmsCode {captcha: PNG data URI of the answer, captchaKey}; the answer is kept in the state list "captchas" until used
        StubServer.publicRoute("getGraphicsSmsCode", call -> {
            JSONObject captcha = new JSONObject(true);
            captcha.put("captchaKey", store.nextId("CK"));
            captcha.put("answer", digits(4));
            store.list("captchas").add(captcha);
            JSONObject reply = new JSONObject(true);
            reply.put("captcha", captchaImage(captcha.getString("answer")));
            reply.put("captchaKey", captcha.getString("captchaKey"));
            return reply;
        });

        // PAddShopAssistSmsCodeModel {captcha, captchaKey, staffPhone, sendType}: with a right captcha answer sends
        // (keeps in the state list "smsCodes", purpose "addStaff") a 6-digit code for the new assistant's phone; without a captcha answers 5001 (ask for one)
        StubServer.route("getVerifyCode", call -> {
            requireOwner(call);
            JSONObject req = json(call, "json");
            String phone = text(req, "staffPhone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new ApiError(400, "请输入正确的手机号码");
            }
            String key = text(req, "captchaKey");
            if (key == null) {
                throw new ApiError(5001, "请输入图形验证码");
            }
            JSONObject captcha = store.find("captchas", "captchaKey", key);
            if (captcha == null) {
                throw new ApiError(5001, "图形验证码已失效");
            }
            store.list("captchas").remove(captcha);
            if (!captcha.getString("answer").equalsIgnoreCase(text(req, "captcha") == null ? "" : text(req, "captcha"))) {
                throw new ApiError(3, "图形验证码错误");
            }
            if (store.account(phone) != null || store.find("staff", "staffPhone", phone) != null) {
                throw new ApiError(4, "该手机号已被使用");
            }
            store.list("smsCodes").removeAll(store.where("smsCodes", s -> phone.equals(s.getString("phone")) && "addStaff".equals(s.getString("purpose"))));
            JSONObject sms = new JSONObject(true);
            sms.put("phone", phone);
            sms.put("purpose", "addStaff");
            sms.put("code", digits(6));
            sms.put("createTime", Store.now());
            store.list("smsCodes").add(sms);
            return "";
        });

        // PAddShopAssistantModel {cashierIds, merchantId, staffName, staffPhone, staffType, verifyCode}: creates the assistant
        // of that shop (the merchant's own or a branch) and its login account, without a password (set through 忘记密码)
        StubServer.route("confirmRecord", call -> {
            requireOwner(call);
            JSONObject req = json(call, "json");
            String name = text(req, "staffName");
            String phone = text(req, "staffPhone");
            String shop = text(req, "merchantId") == null ? call.session.merchantId() : text(req, "merchantId");
            if (name == null || phone == null) {
                throw new ApiError(400, "请输入店员名称和手机号码");
            }
            if (!ownShop(store, call, shop)) {
                throw new ApiError(1, "门店不存在");
            }
            List<JSONObject> sent = store.where("smsCodes", s -> phone.equals(s.getString("phone")) && "addStaff".equals(s.getString("purpose")));
            JSONObject sms = sent.isEmpty() ? null : sent.get(0);
            if (sms == null || !sms.getString("code").equals(text(req, "verifyCode"))) {
                throw new ApiError(2, "短信验证码错误");
            }
            if (store.account(phone) != null || store.find("staff", "staffPhone", phone) != null) {
                throw new ApiError(4, "该手机号已被使用");
            }
            JSONArray nos = new JSONArray();
            JSONArray ids = req.getJSONArray("cashierIds");
            for (Object id : ids == null ? new JSONArray() : ids) {
                nos.add(desk(store, call, String.valueOf(id)).getString("cashierNo"));
            }
            if (nos.isEmpty()) {
                throw new ApiError(400, "请选择收银台");
            }
            store.list("smsCodes").remove(sms);
            JSONObject s = new JSONObject(true);
            s.put("staffId", store.nextId("S"));
            s.put("staffNo", store.nextId("ST"));
            s.put("staffName", name);
            s.put("staffPhone", phone);
            s.put("merchantId", shop);
            s.put("staffType", req.getInteger("staffType") == null ? 1 : req.getInteger("staffType"));
            s.put("cashierNos", nos);
            s.put("createTime", Store.now());
            store.list("staff").add(s);
            JSONObject account = new JSONObject(true);
            account.put("phone", phone);
            account.put("userType", 3);
            account.put("merchantId", shop);
            account.put("staffId", s.getString("staffId"));
            account.put("status", 0);
            account.put("permissions", new JSONArray());
            store.list("accounts").add(account);
            return s.getString("staffId");
        });

        // {id} -> GShopAssistantDetailsModel (the assistant, its shop and desks)
        StubServer.route("getShopAssistantDetails", call -> {
            JSONObject s = staffMember(store, call, call.required("id", "店员"));
            JSONObject details = assistantRow(store, s);
            details.put("cashierNos", cashierNos(s));
            return details;
        });

        // PUpdataShopAssistModel {id, staffName, staffType}: edits an assistant
        StubServer.route("applyRecord", call -> {
            requireOwner(call);
            JSONObject req = json(call, "json");
            JSONObject s = staffMember(store, call, text(req, "id"));
            String name = text(req, "staffName");
            if (name == null) {
                throw new ApiError(400, "请输入店员名称");
            }
            s.put("staffName", name);
            if (req.getInteger("staffType") != null) {
                s.put("staffType", req.getInteger("staffType"));
            }
            return "";
        });

        // {id}: deletes an assistant (refused while on shift); its login stops working
        StubServer.route("cancelRecord", call -> {
            requireOwner(call);
            JSONObject s = staffMember(store, call, text(json(call, "json"), "id"));
            if (onDuty(store, s)) {
                throw new ApiError(1, "该店员当班中，请交班后再删除");
            }
            store.list("staff").remove(s);
            JSONObject account = store.find("accounts", "staffId", s.getString("staffId"));
            if (account != null) {
                account.put("status", 1);
                store.sessions.closeAll(account);
            }
            return "";
        });

        // ---- shift handover records ----

        // List<CheckStandAndShopAssistModel>: the merchant's cash desks (filter picker)
        StubServer.route("getCheckStandAndShopAssists", call -> StubServer.reuse("getCashiers", call));

        // List<GShopAssistLedgerModel>: the merchant's assistants (filter picker)
        StubServer.route("getShopAssistLedger", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : merchantStaff(store, call)) {
                rows.add(assistantRow(store, s));
            }
            return rows;
        });

        // PShiftTurnOverRecordModel {pageNum, pageSize, workStartTime, workEndTime, cashierNos, staffNos} -> one page
        // GShiftTurnOverRecordModel {total, rows}, newest first; an assistant sees only its own shifts
        StubServer.route("getShiftTurnOverRecords", call -> {
            JSONObject req = json(call, "json");
            String from = text(req, "workStartTime");
            String to = text(req, "workEndTime");
            JSONArray desks = req.getJSONArray("cashierNos");
            JSONArray staffNos = req.getJSONArray("staffNos");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : store.list("shifts")) {
                JSONObject shift = (JSONObject) o;
                JSONObject staff = store.find("staff", "staffId", shift.getString("staffId"));
                String start = shift.getString("workStartTime");
                if (!seesShiftsOf(store, call, staff)
                        || (from != null && start.compareTo(from) < 0) || (to != null && start.compareTo(to) > 0)
                        || (desks != null && !desks.isEmpty() && !desks.contains(shift.getString("cashierNo")))
                        || (staffNos != null && !staffNos.isEmpty() && !staffNos.contains(staff.getString("staffNo")))) {
                    continue;
                }
                rows.add(shiftRow(store, shift));
            }
            rows.sort((a, b) -> b.getString("workStartTime").compareTo(a.getString("workStartTime")));
            return Store.page(rows, req.getIntValue("pageNum"), req.getIntValue("pageSize"));
        });

        // {id} -> GShiftTurnOverRecordDetailsModel: the shift's takings and refunds
        StubServer.route("getShiftTurnOverRecordDetails", call ->
                MoreRoutes.shiftStatistics(store, shift(store, call, call.required("id", "交班记录"))));
    }
}
