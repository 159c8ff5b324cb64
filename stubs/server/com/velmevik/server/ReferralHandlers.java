// Stand-in for the shop's server: referral, downline and agent (代销商) paths, used by the tests and the start.
package com.velmevik.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static com.velmevik.server.ShopServer.ok;
import static com.velmevik.server.State.money;

/**
 * The downline comes from each user's referrer (set at register). Referral income is the cash kinds "tuijianchang"
 * (factories), "tuijianshang" (merchants) and "tuijianhui" (members); agent earnings are wallet "agent" kind "earning".
 */
public class ReferralHandlers {

    public static void register(ShopServer s) {
        s.route("getIncomeReferrals", r -> WalletHandlers.summary(r, "cash", "tuijianchang", "tuijianchang",
                "tuijianshang", "tuijianshang", "tuijianhui", "tuijianhui"));
        WalletHandlers.list(s, "getReferralMarket", "cash", "tuijianchang");
        WalletHandlers.list(s, "getUpperReferrals", "cash", "tuijianshang");
        WalletHandlers.list(s, "getReferredMembers", "cash", "tuijianhui");
        s.route("getLowerMembers", r -> {
            State.User u = r.user();
            List<Map<String, String>> members = new ArrayList<>();
            for (State.User each : r.st().users.values()) {
                if (!u.id.equals(each.referrerId)) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("username", each.username);
                m.put("dengji", each.dengji);
                m.put("time", each.time);
                members.add(0, m);
            }
            return ok("1", OrderHandlers.page(members, r.intParam("page"), r.intParam("pageSize")));
        });
        s.route("getInviteLink", r -> {
            State.User u = r.user();
            String link = r.server().baseUrl() + "register?referralCode=" + u.username;
            String image = "qr-" + u.username + ".png";
            r.st().files.put(image, code(link));
            Map<String, String> d = new LinkedHashMap<>();
            d.put("gerenlianjie", link);
            d.put("erweima", r.server().baseUrl() + "files/" + image);
            return ok("1", d);
        });
        s.route("getAgentMerchants", r -> {
            Map<String, String> d = new LinkedHashMap<>();
            d.put("dxszhanghu", money(r.st().balance(r.user().id, "agent")));
            return ok("1", d);
        });
        s.route("getAgentLedger", r -> {
            State.User u = r.user();
            Map<String, String> d = new LinkedHashMap<>();
            d.put("dxsleiji", money(WalletHandlers.sum(r.st(), u, "agent", "earning")));
            d.put("dxsdaiqueren", money(WalletHandlers.withdrawn(r.st(), u, "agent", false, null)));
            d.put("dxsyitixian", money(WalletHandlers.withdrawn(r.st(), u, "agent", true, null)));
            return ok("1", d);
        });
        WalletHandlers.withdrawals(s, "getAgentWithdrawRecords", "agent", true, null);
        WalletHandlers.list(s, "getAgentAccumulatedEarnings", "agent", "earning");
    }

    /** A square PNG whose 21x21 black and white cells are drawn from the link's hash (a stand-in for a QR code). */
    private static byte[] code(String link) throws java.io.IOException {
        BufferedImage img = new BufferedImage(21 * 8, 21 * 8, BufferedImage.TYPE_INT_RGB);
        long bits = link.hashCode() * 0x9E3779B97F4A7C15L;
        for (int cell = 0; cell < 21 * 21; cell++) {
            bits = bits * 6364136223846793005L + 1442695040888963407L;
            int rgb = bits < 0 ? 0x000000 : 0xFFFFFF;
            for (int p = 0; p < 64; p++) img.setRGB(cell % 21 * 8 + p % 8, cell / 21 * 8 + p / 8, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
