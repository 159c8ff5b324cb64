/*
 * Tests the real-name verification screen. It checks adding a record with one photo taken by the
 * camera and one picked from the album, editing and deleting an existing record, and the order in
 * which save validates its fields. Photos are faked by writing real JPEG/PNG files with ImageIO
 * and handing the screen activity results through Robolectric shadows. Uploads land in
 * `state().files`, and saved records in `state().realNames` keyed by user id. Each check then
 * matches the record's photo URLs against those uploaded file names.
 */
package com.velmevik.secure;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velmevik.JobTest;
import com.velmevik.R;
import com.velmevik.server.State;
import com.velmevik.ui.my.apply.ApplyActivity;
import com.velmevik.ui.my.apply.AuthActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25: real-name verification from the 申请 menu. */
public class AuthTest extends JobTest {

    @Test
    public void addsVerificationWithPhotosTakenAndPicked() throws Exception {
        State.User user = signIn("13911110001", "123456");
        ApplyActivity apply = launch(ApplyActivity.class);
        click(apply, R.id.my_auth_rl);
        // The click only queues the intent, so AuthActivity is then launched directly to continue.
        assertEquals(AuthActivity.class.getName(), awaitStarted(apply).getComponent().getClassName());
        AuthActivity auth = launch(AuthActivity.class);

        // card front from the camera, which writes where it was told; head photo from the album
        ImageView card = auth.findViewById(R.id.my_cardz_iv), head = auth.findViewById(R.id.my_head_iv);
        // The original drawables are kept so that a change of photo can be detected by reference.
        Drawable cardBefore = card.getDrawable(), headBefore = head.getDrawable();
        click(auth, R.id.my_cardz_iv);
        // Item 0 of the photo dialog is the camera and item 1 is the album, as `pickFromAlbum`
        // uses.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(auth).getNextStartedActivity();
        assertTrue(camera.hasExtra(MediaStore.EXTRA_OUTPUT));
        File shot = new File(Environment.getExternalStorageDirectory(), "mms/temp.jpg");
        // The camera result below carries no data, so the screen must read the image from a file.
        // The photo updating shows it reads this path.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        shadowOf(auth).receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> card.getDrawable() != cardBefore);

        pickFromAlbum(auth, R.id.my_head_iv);
        await(() -> head.getDrawable() != headBefore);
        // Each chosen photo is uploaded as soon as it is picked, giving two files before anything
        // is saved.
        assertEquals(2, state().files.size());

        // An 18-character ID number ending in uppercase X passes the ID check.
        fill(auth, "张三", "小张", "11010519491231002X", "工商银行", "6222000011112222", "13911110001");
        click(auth, R.id.btn_save);
        await(auth::isFinishing);
        Map<String, String> record = state().realNames.get(user.id);
        assertEquals("张三", record.get("name"));
        assertEquals("6222000011112222", record.get("kahao"));
        String headUrl = record.get("head"), frontUrl = record.get("zhengcard");
        // The saved URL's last path segment must be the name of a file the server received. The
        // assertion message shows the URL when it fails.
        assertTrue(headUrl, state().files.containsKey(headUrl.substring(headUrl.lastIndexOf('/') + 1)));
        assertTrue(frontUrl, state().files.containsKey(frontUrl.substring(frontUrl.lastIndexOf('/') + 1)));
        assertFalse(frontUrl.equals(headUrl));
    }

    private void pickFromAlbum(AuthActivity auth, int photo) throws Exception {
        click(auth, photo);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent album = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File picked = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB), "png", picked);
        // The album result hands over a `file:` Uri to a fresh 50×50 PNG as the intent data.
        shadowOf(auth).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    @Test
    public void savedRecordIsShownForEditAndCanBeDeleted() throws Exception {
        State.User user = signIn("13911110002", "123456");
        Map<String, String> record = new LinkedHashMap<>();
        record.put("id", "9");
        record.put("name", "李四");
        record.put("nickname", "小李");
        record.put("card", "110105194912310021");
        record.put("kaihuhang", "农业银行");
        record.put("kahao", "6228000000000001");
        record.put("phone", "13911110002");
        // The photo URLs point at the test server, so the screen can load them when it shows the
        // record.
        record.put("head", server.baseUrl() + "files/head.png");
        record.put("zhengcard", server.baseUrl() + "files/front.png");
        state().realNames.put(user.id, record);

        AuthActivity auth = launch(AuthActivity.class);
        Button save = auth.findViewById(R.id.btn_save);
        // The save button label changes once the existing record has loaded, which marks the
        // screen as editing.
        await(() -> save.getText().toString().equals("修改"));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.btn_del).getVisibility());
        assertEquals("6228000000000001", text(auth, R.id.et_bank_no));

        // A 10-digit phone number is rejected on save.
        type(auth, R.id.et_phone, "1391111000");
        assertEquals("请输入正确的手机号", toastOnClick(auth, R.id.btn_save));
        type(auth, R.id.et_phone, "13911119999");
        type(auth, R.id.et_bank, "建设银行");
        pickFromAlbum(auth, R.id.my_cardf_iv);
        // The upload dialog is captured first so the test can wait until it closes. Saving before
        // the upload finishes could leave `fancard` out.
        Dialog upload = ShadowDialog.getLatestDialog();
        await(() -> state().files.size() == 1 && !upload.isShowing());
        click(auth, R.id.btn_save);
        await(auth::isFinishing);
        assertEquals("建设银行", state().realNames.get(user.id).get("kaihuhang"));
        // Photos not changed during the edit keep their existing URLs.
        assertEquals(record.get("head"), state().realNames.get(user.id).get("head"));
        assertEquals(record.get("zhengcard"), state().realNames.get(user.id).get("zhengcard"));
        String backUrl = state().realNames.get(user.id).get("fancard");
        assertTrue(backUrl, state().files.containsKey(backUrl.substring(backUrl.lastIndexOf('/') + 1)));

        AuthActivity again = launch(AuthActivity.class);
        await(() -> again.findViewById(R.id.btn_del).getVisibility() == View.VISIBLE);
        click(again, R.id.btn_del);
        // Delete asks for confirmation in a popup window, not in a dialog.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(popup.findViewById(R.id.ok_btn).performClick());
        await(again::isFinishing);
        assertNull(state().realNames.get(user.id));
    }

    @Test
    public void saveChecksEachFieldInTurnAndNeedsAHeadPhoto() throws Exception {
        signIn("13911110003", "123456");
        AuthActivity auth = launch(AuthActivity.class);
        // Save reports one missing or invalid field per tap, in order: name, nickname, ID number,
        // and finally the head photo.
        assertEquals("请输入姓名", toastOnClick(auth, R.id.btn_save));
        type(auth, R.id.et_name, "王五");
        assertEquals("请输入昵称", toastOnClick(auth, R.id.btn_save));
        type(auth, R.id.et_nickname, "小王");
        // A 16-character ID number fails the ID check.
        type(auth, R.id.et_card, "1101051949123100");
        assertEquals("请输入正确的身份证", toastOnClick(auth, R.id.btn_save));
        // A lowercase x at the end passes, since the next error is about the head photo.
        fill(auth, "王五", "小王", "11010519491231002x", "工商银行", "6222000011112222", "13911110003");
        assertEquals("请上传头像照片", toastOnClick(auth, R.id.btn_save));
        assertFalse(auth.isFinishing());
        assertTrue(state().realNames.isEmpty());
    }

    private void fill(Activity a, String name, String nickname, String card, String bank, String bankNo, String phone) {
        type(a, R.id.et_name, name);
        type(a, R.id.et_nickname, nickname);
        type(a, R.id.et_card, card);
        type(a, R.id.et_bank, bank);
        type(a, R.id.et_bank_no, bankNo);
        type(a, R.id.et_phone, phone);
    }

    private String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private String toastOnClick(Activity a, int id) throws Exception {
        // Resetting first makes sure `awaitToast` returns the toast from this click and not an
        // earlier one.
        ShadowToast.reset();
        click(a, id);
        return awaitToast();
    }
}
