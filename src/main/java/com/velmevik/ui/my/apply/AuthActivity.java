/*
 * Lets a signed-in user create, edit or delete a real-name record made of name, nickname, ID card,
 * bank, phone and three photos (card front, card back, head). onCreate reads the token and user
 * name from StringPrefs and then fetches any existing record. If one is found, the form is filled,
 * its photo urls are kept, save switches to edit mode and the delete button appears. Each photo
 * comes from the camera (request 2) or the gallery (request 3), is cut down to a 300x300 thumbnail
 * in onActivityResult, and is uploaded; the url the server returns is kept for the save call.
 * Codes "37" or "38" from any request clear the stored prefs and log the user out.
 */
package com.velmevik.ui.my.apply;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.AuthBean;
import com.velmevik.bean.BaseBean;
import com.velmevik.bean.UploadBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DateUtils;
import com.velmevik.utils.ImageUtils;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.ConfirmPopupWindow;

import java.io.File;

/**
 * 实名认证
 */

public class AuthActivity extends BaseThemeSettingActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_card)
    EditText et_card;
    @BindView(R.id.et_bank)
    EditText et_bank;
    @BindView(R.id.et_bank_no)
    EditText et_bank_no;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.my_cardz_iv)
    ImageView my_cardz_iv;
    @BindView(R.id.my_cardf_iv)
    ImageView my_cardf_iv;
    @BindView(R.id.my_head_iv)
    ImageView my_head_iv;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.btn_del)
    Button btn_del;

    /**
     * Confirm popup for deletion. Confirming calls deleteAuth, and deleteAuth's callbacks close
     * the popup.
     */
    private ConfirmPopupWindow dialog;
    /**
     * onClick sets this to "h", "z" or "f" before a picker opens, and onActivityResult reads it to
     * choose upload type 3, 1 or 2. While it is empty, a returned image matches no branch and is
     * not uploaded.
     */
    private String imageType = "";
    private String tempImagePath; //相机获取的照片本地路径
    /**
     * Directory under external storage where the camera writes temp.jpg; takePhoto creates it if
     * it is missing.
     */
    private String photoDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mms";
    /**
     * takePhoto reassigns this to temp.jpg inside that directory before the camera uses it.
     */
    private File tempFile = new File(photoDirPath);
    /**
     * Server urls of the three photos. uploadImage or fetchAuthInfo fills them and submitAuth or
     * updateAuth sends them. They start as "", so the headUrl.isEmpty check in onClick works
     * before any upload.
     */
    private String frontCardUrl = "";
    private String backCardUrl = "";
    private String headUrl = "";
    private String token;
    private String userId;
    private String authId;
    private String userName;
    /**
     * Set to true only when fetchAuthInfo finds a record; it decides whether save calls updateAuth
     * or submitAuth.
     */
    private boolean isEditing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        // Must follow setContentView so the views exist to be bound, and must come before any
        // field use such as toolbar below.
        ButterKnife.bind(this);
        toolbar.setTitle("实名认证");
        setupToolbar(toolbar);
        AppManager.getInstance().addActivity(this);
        // initData has to run before loadData, because fetchAuthInfo sends the token and user name
        // that initData reads.
        initData();
        loadData();
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Shows the up arrow; onOptionsItemSelected turns its android.R.id.home click into finish.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here. Any other item goes to the superclass, and its
        // result is returned.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                AuthActivity.this.finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    public void initData() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
        // dialogListener is already set at this point, because field initializers run before
        // onCreate.
        dialog = new ConfirmPopupWindow(this, 1, dialogListener);
        dialog.setMessage("是否删除地址");
    }

    public void loadData() {
        fetchAuthInfo();
    }

    /**
     * Confirm starts the delete request without closing the popup, which deleteAuth's callbacks
     * close. Cancel only closes it.
     */
    ConfirmPopupWindow.ConfirmListener dialogListener = new ConfirmPopupWindow.ConfirmListener() {
        @Override
        public void onConfirm() {
            deleteAuth();
        }

        @Override
        public void onCancel() {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    };

    /**
     * Handles all five bound views. The image views record imageType and offer the camera or the
     * gallery, save validates the form and sends it, and delete shows the confirm popup.
     */
    @OnClick({R.id.my_head_iv, R.id.my_cardz_iv, R.id.my_cardf_iv, R.id.btn_save, R.id.btn_del})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.my_head_iv:
                imageType = "h";
                // Item 0 maps to takePhoto and item 1 to pickFromGallery. Dismissing the list
                // starts neither, but imageType stays set.
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄照片", "从相册选择"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        takePhoto();
                                        break;
                                    case 1:
                                        pickFromGallery();
                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.my_cardz_iv:
                // Same choice as for the head photo, but the result is uploaded as type 1 into the
                // front card.
                imageType = "z";
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄照片", "从相册选择"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        takePhoto();
                                        break;
                                    case 1:
                                        pickFromGallery();
                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.my_cardf_iv:
                // Same choice again, uploaded as type 2 into the back card.
                imageType = "f";
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄照片", "从相册选择"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        takePhoto();
                                        break;
                                    case 1:
                                        pickFromGallery();
                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.btn_save:
                // The checks stop at the first failure with one toast, in this order: name,
                // nickname, ID card, head photo, bank, card number, phone present, phone format.
                // Of the three photos, only headUrl is checked.
                if (et_name.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请输入姓名");
                    return;
                }
                if (et_nickname.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请输入昵称");
                    return;
                }
                if (!DateUtils.isIdCard(et_card.getText().toString())) {
                    ToastUtils.showToast(this, "请输入正确的身份证");
                    return;
                }
                if (headUrl.isEmpty()) {
                    ToastUtils.showToast(this, "请上传头像照片");
                    return;
                }
                if (et_bank.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请输入银行卡开户行");
                    return;
                }
                if (et_bank_no.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请输入银行卡号");
                    return;
                }
                // An empty phone gets its own message before the format check runs.
                if (et_phone.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (!DateUtils.isMobileNumber(et_phone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入正确的手机号");
                    return;
                }
                // Only fetchAuthInfo's reply sets isEditing. Until that reply arrives it stays
                // false, and save submits a new record.
                if (isEditing) {
                    updateAuth();
                } else {
                    submitAuth();
                }

                break;
            case R.id.btn_del:
                // Anchored to the root view with id auth, at the bottom centre with no offset.
                dialog.showAtLocation((View) findViewById(R.id.auth), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) { //拍照取得图片
            //进行缩放
            Bitmap bitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(tempImagePath), 300, 300);
            // If temp.jpg holds no decodable image, decodeFile gives null and extractThumbnail
            // returns null for it, so nothing is uploaded.
            if (bitmap == null) {
                return;
            }
            // Only one of the three checks can match, since imageType holds a single value. For
            // example, after a tap on my_cardf_iv imageType is "f", so the thumbnail goes up as
            // type 2 and lands in my_cardf_iv and backCardUrl.
            if (imageType.equals("z")) {
                uploadImage(ImageUtils.saveBitmapToFile(bitmap), 1, bitmap);
            }
            if (imageType.equals("f")) {
                uploadImage(ImageUtils.saveBitmapToFile(bitmap), 2, bitmap);
            }
            if (imageType.equals("h")) {
                uploadImage(ImageUtils.saveBitmapToFile(bitmap), 3, bitmap);
            }
        }

        if (requestCode == 3) {  //从相册选择
            // Without a returned intent there is no image uri to read, so nothing happens.
            if (data != null) {
                // The picked content uri is read into a bitmap and thumbnailed; a null result
                // skips the upload, and the same z/f/h mapping as the camera branch applies.
                Bitmap bitmap = ThumbnailUtils.extractThumbnail(ImageUtils.getBitmapFromUri(this, data.getData()), 300, 300);
                if (bitmap != null) {
                    if (imageType.equals("z")) {
                        uploadImage(ImageUtils.saveBitmapToFile(bitmap), 1, bitmap);
                    }
                    if (imageType.equals("f")) {
                        uploadImage(ImageUtils.saveBitmapToFile(bitmap), 2, bitmap);
                    }
                    if (imageType.equals("h")) {
                        uploadImage(ImageUtils.saveBitmapToFile(bitmap), 3, bitmap);
                    }
                }


            }
        }
    }

    /**
     * 获取拍照
     */
    public void takePhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // mkdir creates only the last level, mms, directly under the external storage root.
        File outDir = new File(photoDirPath);


        if (!outDir.exists()) {
            outDir.mkdir();
        }


        // The file name is fixed, so each shot replaces the previous temp.jpg. Deleting and
        // recreating the file gives the camera an empty file to write into.
        tempFile = new File(outDir, "temp.jpg");
        try {
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.createNewFile();
        } catch (Exception e) {
            // A failure here is only printed, and the camera is still launched with the same uri.
            e.printStackTrace();
        }
        //拍照取得图片
        tempImagePath = photoDirPath + "/" + "temp.jpg";

        Uri pictureUri;

        // From Android N, a file uri handed to another app is rejected, so a content uri from
        // FileProvider is used. The authority string must match the app's declared FileProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pictureUri = FileProvider.getUriForFile(this, "com.velmevik.utils.fileprovider", tempFile);
        } else {
            pictureUri = Uri.fromFile(tempFile);
        }

        if (tempFile != null) {
            // 调用系统的拍照功能
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
            // Request code 2 selects the camera branch in onActivityResult, which reads the photo
            // from tempImagePath and not from the returned intent.
            startActivityForResult(cameraIntent, 2);
        }

    }

    /**
     * 从相册选择
     */
    public void pickFromGallery() {
        // GET_CONTENT limited to images; request code 3 selects the gallery branch in
        // onActivityResult.
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, 3);
    }


    /**
     * type chooses which image view and url field get the result: 1 is the front card, 2 the back
     * card and 3 the head. The view shows the local thumbnail, not a download of the returned url.
     */
    public void uploadImage(File imageFile, int type, Bitmap bitmap) {
        // Each upload gets its own progress dialog, which the callbacks close.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        ShopApi.uploadFile(imageFile, new ResultCallback<UploadBean>() {
            @Override
            public void onSuccess(UploadBean response) {
                // On code "10", response.getData() is kept as the stored image url for the later
                // save.
                if (response.getCode().equals("10")) {
                    if (type == 1) {
                        my_cardz_iv.setImageBitmap(bitmap);
                        frontCardUrl = response.getData();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else if (type == 2) {
                        my_cardf_iv.setImageBitmap(bitmap);
                        backCardUrl = response.getData();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    } else if (type == 3) {
                        my_head_iv.setImageBitmap(bitmap);
                        headUrl = response.getData();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    // Codes 37 and 38 are handled alike: the server message is shown, every value
                    // under the velmevik prefs name is cleared, and AppManager logs out.
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    // Any other code leaves the image view and url unchanged, so the previous
                    // photo stays in place.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // A network failure only closes the dialog; no message is shown.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    //获取用户认证
    private void fetchAuthInfo() {
        // Sends the token and user name that initData read.
        ShopApi.getRealNameVerification(token, userName, new ResultCallback<AuthBean>() {
            @Override
            public void onSuccess(AuthBean response) {
                // On code 13 the record's fields fill the form and its id is kept in authId.
                if (response.getCode().equals("13")) {
                    authId = response.getData().getId();
                    et_name.setText(response.getData().getName());
                    et_card.setText(response.getData().getCard());
                    et_nickname.setText(response.getData().getNickname());
                    et_bank.setText(response.getData().getKaihuhang());
                    et_bank_no.setText(response.getData().getKahao());
                    et_phone.setText(response.getData().getPhone());

                    // Picasso loads the server copies into the three views, showing the
                    // placeholder until each image arrives.
                    Picasso.with(AuthActivity.this).load(response.getData().getZhengcard()).fit().centerCrop().placeholder(R.mipmap.cardz)
                            .into(my_cardz_iv);
                    Picasso.with(AuthActivity.this).load(response.getData().getFancard()).fit().centerCrop().placeholder(R.mipmap.cardf)
                            .into(my_cardf_iv);
                    Picasso.with(AuthActivity.this).load(response.getData().getHead()).fit().centerCrop().placeholder(R.mipmap.default_user_icon)
                            .into(my_head_iv);

                    // The guards keep the urls as "" rather than null, so isEmpty in the save check
                    // cannot throw, and an edit sends back the cards it shows.
                    if (response.getData().getHead()!=null){
                        headUrl = response.getData().getHead();
                    }
                    if (response.getData().getZhengcard()!=null){
                        frontCardUrl = response.getData().getZhengcard();
                    }
                    if (response.getData().getFancard()!=null){
                        backCardUrl = response.getData().getFancard();
                    }

                    // Switches to edit mode: the save button is relabelled and now calls
                    // updateAuth, and the delete button becomes visible.
                    btn_save.setText("修改");
                    isEditing = true;
                    btn_del.setVisibility(View.VISIBLE);
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    // Any other code keeps create mode, so save submits a new record.
                    isEditing = false;
                }

            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // A failed fetch also keeps create mode and shows a network toast.
                isEditing = false;
                ToastUtils.showToast(AuthActivity.this, "网络异常,请稍后重试！");
            }
        });
    }


    private void updateAuth() {
        // The argument order matches addRealNameVerification.
        ShopApi.editRealNameVerification(token, userName, et_name.getText().toString(), et_nickname.getText().toString(), et_card.getText().toString()
                , et_bank.getText().toString(), et_bank_no.getText().toString(), et_phone.getText().toString(), frontCardUrl, backCardUrl, headUrl, new ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // Code 17 closes the screen. Other non-logout codes show the server
                        // message and keep the form so the user can try again.
                        if (response.getCode().equals("17")) {
                            AuthActivity.this.finish();
                        } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                            StringPrefs.clearAll("velmevik");
                            AppManager.getInstance().logout(getApplicationContext());
                        } else {
                            ToastUtils.showToast(AuthActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        ToastUtils.showToast(AuthActivity.this, "网络异常,请稍后重试！");
                    }
                });
    }

    /**
     * Deletes the user's record, keyed by token and user name.
     */
    private void deleteAuth() {
        ShopApi.deleteRealNameVerification(token, userName, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // Code 15 closes the popup and then the screen.
                if (response.getCode().equals("15")) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    AuthActivity.this.finish();
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    // On any other code the popup closes and the server message is shown, but the
                    // screen stays open.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ToastUtils.showToast(AuthActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // On failure the popup closes with a network toast, and the record is left as it
                // was.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showToast(AuthActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Sends a new record with the same fields, in the same order, as updateAuth.
     */
    private void submitAuth(){
        ShopApi.addRealNameVerification( token, userName, et_name.getText().toString(), et_nickname.getText().toString(), et_card.getText().toString()
                , et_bank.getText().toString(), et_bank_no.getText().toString(), et_phone.getText().toString(), frontCardUrl, backCardUrl, headUrl, new ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // On code 10 the entered nickname is also saved locally under
                        // user_nickname before the screen closes.
                        if (response.getCode().equals("10")) {
                            StringPrefs.putString("velmevik","user_nickname",et_nickname.getText().toString());
                            AuthActivity.this.finish();
                        } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                            StringPrefs.clearAll("velmevik");
                            AppManager.getInstance().logout(getApplicationContext());
                        } else {
                            ToastUtils.showToast(AuthActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        ToastUtils.showToast(AuthActivity.this, "网络异常,请稍后重试！");
                    }
                });
    }
}
