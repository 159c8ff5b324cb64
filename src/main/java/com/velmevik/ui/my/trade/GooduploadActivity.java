/*
 * Lets a user create a goods listing, or edit one when the "edittype" extra is 1, and send it to
 * the server through ShopApi. onCreate binds views, initViews reads login values and extras, and
 * checkEditMode pre-fills the form. Images come from the camera or gallery, are cut to 300x300 in
 * onActivityResult and uploaded. Each returned URL lands in a pic field and in goodsUpload, the
 * request object shared across these steps. imageTarget remembers which slot a pending image is
 * for. submitGoods validates, copies the form into goodsUpload, then calls addGoods or
 * updateGoods.
 */
package com.velmevik.ui.my.trade;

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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.BaseBean;
import com.velmevik.bean.TradeBean;
import com.velmevik.bean.UploadBean;
import com.velmevik.bean.goodUploadBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DateUtils;
import com.velmevik.utils.FilePathResolver;
import com.velmevik.utils.ImageUtils;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.TypePickerPopupWindow;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.sendtion.xrichtext.RichTextEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Views are filled by the ButterKnife binding in onCreate, so none of the annotated fields may be
 * used before that call.
 */
public class GooduploadActivity extends BaseThemeSettingActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gd_type_rl)
    RelativeLayout gd_type_rl;
    @BindView(R.id.gd_type_tv)
    TextView gd_type_tv;
    @BindView(R.id.gd_video_rl)
    RelativeLayout gd_video_rl;
    /**
     * Shows the URL returned by the video upload, or the stored video URL in edit mode.
     */
    @BindView(R.id.gd_video_iv)
    TextView gd_video_iv;
    @BindView(R.id.gd_install_img_rl)
    RelativeLayout gd_install_img_rl;
    @BindView(R.id.gd_address_rl)
    RelativeLayout gd_address_rl;
    @BindView(R.id.gd_address_iv)
    TextView gd_address_iv;
    /**
     * This label is both a tap target that opens the template picker and the place where the
     * chosen template's name is shown.
     */
    @BindView(R.id.gd_moban_iv)
    TextView gd_moban_iv;
    /**
     * Holds the goods code. It is locked after a server-issued code or in edit mode, and unlocked
     * and cleared when the user chooses to enter the code by hand.
     */
    @BindView(R.id.gd_code_iv)
    EditText gd_code_iv;
    @BindView(R.id.gd_name_iv)
    EditText gd_name_iv;
    @BindView(R.id.gd_spec_iv)
    EditText gd_spec_iv;
    @BindView(R.id.gd_color_iv)
    EditText gd_color_iv;
    @BindView(R.id.gd_original_cost_iv)
    EditText gd_original_cost_iv;
    @BindView(R.id.gd_current_price_iv)
    EditText gd_current_price_iv;
    @BindView(R.id.gd_discribe_iv)
    EditText gd_discribe_iv;
    @BindView(R.id.gd_goodsstatus_iv)
    EditText gd_goodsstatus_iv;
    @BindView(R.id.gd_goodskucun_iv)
    EditText gd_goodskucun_iv;
    @BindView(R.id.gd_main_img_iv)
    ImageView gd_main_img_iv;
    @BindView(R.id.gd_img1_iv)
    ImageView gd_img1_iv;
    @BindView(R.id.gd_img2_iv)
    ImageView gd_img2_iv;
    @BindView(R.id.gd_img3_iv)
    ImageView gd_img3_iv;
    @BindView(R.id.gd_img4_iv)
    ImageView gd_img4_iv;
    @BindView(R.id.gd_img5_iv)
    ImageView gd_img5_iv;
    @BindView(R.id.gd_img6_iv)
    ImageView gd_img6_iv;
    /**
     * Editor for the rich detail text. Images picked for the install slot are inserted here, and
     * buildDetailHtml flattens the editor to HTML at submit time.
     */
    @BindView(R.id.et_new_content)
    RichTextEditor et_new_content;

    /**
     * Looked up with findViewById in initViews rather than bound; fillEditFields relabels it in
     * edit mode.
     */
    private Button saveButton;

    private TypePickerPopupWindow typePopup;
    /**
     * Request object built up over the session. Image and video URLs are set as each upload
     * succeeds; the text fields are set only when submitGoods runs.
     */
    private goodUploadBean goodsUpload;
    /**
     * Only read when editType is 1; supplies the pre-filled values and the id passed to
     * updateGoods.
     */
    private TradeBean.Goodsinfo goodsInfo;
    /**
     * Stays null until a template is picked or pre-filled, and submitGoods refuses to proceed
     * while it is null.
     */
    private String mobanId;
    private String mobanName;

    /**
     * Each URL starts as "" rather than null so submitGoods can call isEmpty without a null check.
     * A slot is set only by a successful upload or by pre-filling.
     */
    private String shopPicUrl="";
    private String picOneUrl="";
    private String picTwoUrl="";
    private String picThreeUrl="";
    private String picFourUrl="";
    private String picFiveUrl="";
    private String picSixUrl="";
    private String picSevenUrl="";
    private String picEightUrl="";
    /**
     * Rebuilt from the editor on every submit, so it never carries content from an earlier
     * attempt.
     */
    private String detailHtml="";

    private String userId;
    private String token;
    private String userName;

    /**
     * 1 selects edit mode. The default 0 from a missing extra, or any other value, means a new
     * listing.
     */
    private int editType;
    /**
     * Directory for the camera's output file. takePhoto creates it if needed and replaces tempFile
     * with temp.jpg inside it.
     */
    private String tempDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mms";
    private File tempFile = new File(tempDirPath);
    /**
     * Display order of the two code-source choices shown by the type popup. typeListener compares
     * the chosen text against the same strings.
     */
    private List<String> typeOptions = new ArrayList<>();
    private boolean typeSelected=false;
    /**
     * Shared dialog for inserting an image into the editor; uploads use their own short-lived
     * dialogs instead.
     */
    private ProgressDialog progressDialog;
    /**
     * Absolute path of the file the camera writes to, read back when the camera result arrives.
     */
    private String imagePath;
    private Subscription subscription;

    private CityPickerView cityPicker;
    /**
     * Last names picked in the city dialog; the combined "province/city" text lives in address.
     */
    private String province;
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodupload);
        // Binding must come before initViews, which touches the bound fields; without it they
        // would still be null.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("上传产品");
        initToolbar(toolbar);
        // initViews has to run before checkEditMode because fillEditFields relies on editType,
        // goodsInfo, goodsUpload and saveButton, which are all set there.
        initViews();
        checkEditMode();
    }
    /**
     * Makes the toolbar the action bar and shows its up arrow, whose taps arrive in
     * onOptionsItemSelected as android.R.id.home.
     */
    public void initToolbar(Toolbar toolbar){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes the screen without saving; any other item falls through to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the login values stored under "velmevik" and sets up the pickers and dialogs.
     * Everything fillEditFields depends on is created here.
     */
    public void initViews(){
        userId= StringPrefs.getString("velmevik","user_id");
        userName= StringPrefs.getString("velmevik","user_name");
        token= StringPrefs.getString("velmevik","token");
        // A missing extra yields 0, so the screen opens in create mode unless the caller passes 1.
        this.editType=getIntent().getIntExtra("edittype",0);
        // May be null in create mode; nothing reads it unless editType is 1.
        this.goodsInfo=(TradeBean.Goodsinfo) getIntent().getSerializableExtra("goods");
        saveButton=findViewById(R.id.btn_new_goods_save);
        typeSelected=false;
        typeOptions.add("系统生成");
        typeOptions.add("自生成");
        // typeListener is a field initializer, so it is already set when this runs even though it
        // is declared further down.
        typePopup=new TypePickerPopupWindow(this,typeOptions,typeListener);

        et_new_content.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String imagePath) {

            }
        });
        et_new_content.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(String imagePath) {

            }
        });
        // Created once here and reused by every insertImage call; touches outside the dialog do
        // not dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在插入图片...");
        progressDialog.setCanceledOnTouchOutside(false);

        // Must exist before fillEditFields and the upload callbacks write into it.
        goodsUpload=new goodUploadBean();

        // An edited goods item keeps its own code, which fillEditFields fills in.
        if(editType!=1){
            loadGoodsCode();
        }

        cityPicker = new CityPickerView();
        cityPicker.init(this);
        CityConfig cityConfig=new CityConfig.Builder().build();
        cityPicker.setConfig(cityConfig);

        // Each pick rebuilds address from scratch. For province "A" and city "B" the result is
        // "A/B"; with a null city it is "A/".
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Clearing first keeps a second pick from appending to the text of the first.
                if(!address.isEmpty()){
                    address="";
                }
                if(province!=null){
                    GooduploadActivity.this.province=province.getName();
                    address=address+GooduploadActivity.this.province+"/";
                }
                if(city!=null){
                    GooduploadActivity.this.city=city.getName();
                    address=address+GooduploadActivity.this.city;
                }
                gd_address_iv.setText(address);
            }

            @Override
            public void onCancel() {
                // Cancelling leaves address and the label as they were.
                ToastUtils.showToast(getApplicationContext(), "已取消");
            }
        });

    }
    /**
     * Only editType 1 pre-fills the form; any other value leaves the blank form for a new listing.
     */
    public void checkEditMode(){
        if(editType==1){
            fillEditFields();
        }
    }

    /**
     * One handler serves every tap target wired by the view binder, and the view id picks the
     * branch. Image tiles record their slot in imageTarget before showing the camera-or-gallery
     * dialog, because the picked image only comes back later in onActivityResult.
     */
    @OnClick({R.id.gd_type_rl,R.id.gd_video_rl,R.id.gd_install_img_rl,
            R.id.gd_address_rl,R.id.gd_moban_iv,
            R.id.gd_main_img_iv,R.id.gd_img1_iv,R.id.gd_img2_iv,R.id.gd_img3_iv,R.id.gd_img4_iv,R.id.gd_img5_iv,R.id.gd_img6_iv,R.id.gd_img7_iv,R.id.gd_img8_iv,R.id.btn_new_goods_save})
    public void onClick(View v) {
        // Only the template branch uses this intent.
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.gd_type_rl:
                // Shows the code-source popup at the bottom of the root layout and dims the window
                // to half opacity. DismissListener brings it back to full opacity when the popup
                // closes.
                typePopup.showAtLocation((View) findViewById(R.id.goods_upload), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                setWindowAlpha(0.5f);
                typePopup.setOnDismissListener(new DismissListener());
                break;
            case R.id.gd_address_rl:
                // The result arrives through the listener set up in initViews, which fills
                // address.
                cityPicker.showCityPicker();
                break;
            case R.id.gd_moban_iv:
                intent.setClass(GooduploadActivity.this,FreightActivity.class);
                // Request code 4: onActivityResult reads the template's "id" and "moban" extras
                // from the returned data.
                startActivityForResult(intent,4);
                break;
            case R.id.gd_main_img_iv:
                // These slot strings must match the ones compared in onActivityResult, or the
                // picked image is never uploaded.
                imageTarget="main_img";
                // Item 0 opens the camera (request code 2) and item 1 opens the gallery (request
                // code 3).
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.gd_img1_iv:
                imageTarget="img1";
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.gd_img2_iv:
                imageTarget="img2";
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.gd_img3_iv:
                imageTarget="img3";
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.gd_img4_iv:
                imageTarget="img4";
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.gd_img5_iv:
                imageTarget="img5";
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.gd_img6_iv:
                imageTarget="img6";
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.gd_img7_iv:
                imageTarget="img7";
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.gd_img8_iv:
                imageTarget="img8";
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.gd_install_img_rl:
                // This slot does not fill a tile. Its upload uses tag 10, and the returned URL is
                // inserted into the rich text editor.
                imageTarget="install_img";
                new AlertDialog.Builder(this).setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickFromAlbum();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.gd_video_rl:
                // Request code 1. CATEGORY_OPENABLE limits the chooser to content that can be
                // opened as a stream, which FilePathResolver then turns into a file path.
                Intent videoIntent=new Intent();
                videoIntent.setType("video/*");
                videoIntent.setAction(Intent.ACTION_GET_CONTENT);
                videoIntent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(videoIntent,1);
                break;
            case R.id.btn_new_goods_save:
                // Validation and the add-or-update choice both happen in submitGoods.
                submitGoods();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code says which picker returned: 1 is video, 2 camera, 3 gallery, 4 freight
        // template.
        if (requestCode==1){
            // A null intent means nothing was picked, so no upload starts.
            if(data==null){
                return;
            }
            // The content URI is turned into a file path because uploadVideo takes a File.
            String path=FilePathResolver.resolveFilePath(this,data.getData());
            uploadVideo(new File(path));
        }
        if(requestCode==2){
            // The camera wrote its image to imagePath, set in takePhoto, so the file is decoded
            // from disk rather than from data.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            // 裁剪
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 300, 300);
            // extractThumbnail returns null for a null source, so this also catches a file that
            // could not be decoded.
            if(bitmap==null){
                return;
            }
            // The slot string picks the upload tag: main_img is 1, img1 to img6 are 2 to 7, and
            // install_img is 10. For example, img3 becomes tag 4, which uploadImage maps to
            // gd_img3_iv and picThreeUrl.
            if(imageTarget.equals("main_img")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),1,bitmap);
            }
            if(imageTarget.equals("img1")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),2,bitmap);
            }
            if(imageTarget.equals("img2")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),3,bitmap);
            }
            if(imageTarget.equals("img3")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),4,bitmap);
            }
            if(imageTarget.equals("img4")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),5,bitmap);
            }
            if(imageTarget.equals("img5")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),6,bitmap);
            }
            if(imageTarget.equals("img6")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),7,bitmap);
            }
            if(imageTarget.equals("install_img")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),10,bitmap);
            }

        }
        if(requestCode==3){
            if(data==null){
                return;
            }
            // Gallery picks arrive as a content URI, so the bitmap is read from it; the same
            // 300x300 cut and slot mapping follow.
            Bitmap bitmap = ImageUtils.getBitmapFromUri(this, data.getData());
            // 裁剪
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 300, 300);
            if(bitmap==null){
                return;
            }
            if(imageTarget.equals("main_img")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),1,bitmap);
            }
            if(imageTarget.equals("img1")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),2,bitmap);
            }
            if(imageTarget.equals("img2")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),3,bitmap);
            }
            if(imageTarget.equals("img3")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),4,bitmap);
            }
            if(imageTarget.equals("img4")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),5,bitmap);
            }
            if(imageTarget.equals("img5")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),6,bitmap);
            }
            if(imageTarget.equals("img6")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),7,bitmap);
            }
            if(imageTarget.equals("install_img")){
                uploadImage(ImageUtils.saveBitmapToFile(bitmap),10,bitmap);
            }
        }
        if(requestCode==4){
            if(data==null){
                return;
            }
            // The id is what submitGoods sends; the name is only for display.
            mobanId=data.getStringExtra("id");
            mobanName=data.getStringExtra("moban");
            gd_moban_iv.setText(mobanName);
        }

    }

    public void takePhoto(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = new File(tempDirPath);
        // mkdir creates only the last path segment, so this relies on the external storage root
        // already existing.
        if (!dir.exists())
            dir.mkdir();
        // A fixed file name means each capture overwrites the previous one.
        tempFile = new File(dir, "temp.jpg");
        try {
            // The old file is removed and an empty one created so the camera writes into a fresh
            // file; a failure here is only logged.
            if (tempFile.exists())
                tempFile.delete();
            tempFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same path as tempFile, kept as a string for decoding when the result comes back.
        imagePath = tempDirPath + "/temp.jpg";
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(GooduploadActivity.this,"com.velmevik.utils.fileprovider",tempFile);
        } else {
            uri = Uri.fromFile(tempFile);
        }

        // 如果传递Uri对象，必须要EXTRA_OUTPUT进行标识
        if (tempFile != null) {
            // With EXTRA_OUTPUT the camera saves the full image to this URI and the result intent
            // may carry no data. That is why the request code 2 branch reads imagePath instead.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 2);
        }
    }
    /**
     * Opens any image picker with request code 3; the chosen image comes back as a content URI.
     */
    public void pickFromAlbum(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");//选择图片
        startActivityForResult(intent, 3);
    }

    /**
     * Sets the whole window's alpha, from 0.0 (transparent) to 1.0 (opaque).
     */
    private void setWindowAlpha(float alpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    private String address="";
    /**
     * Called by the type popup with the chosen text. The first option fetches a server code, while
     * the second unlocks the code field and clears it; the popup closes either way.
     */
    TypePickerPopupWindow.PickerCallback typeListener=new TypePickerPopupWindow.PickerCallback() {
        @Override
        public void onValueSelected(String value) {
            gd_type_tv.setText(value);
            typeSelected=true;
            if(value.equals("系统生成")){
                loadGoodsCode();
            }
            if(value.equals("自生成")){
                gd_code_iv.setEnabled(true);
                gd_code_iv.setText("");
            }
            typePopup.dismiss();
        }
    };
    /**
     * 获取商品编码
     */
    private void loadGoodsCode(){
        ShopApi.getCodes(new ResultCallback<UploadBean>() {
            @Override
            public void onSuccess(UploadBean uploadBean) {
                // Here code "1" means success and data carries the code text. The field is then
                // locked so the user cannot change it; any other code shows the server message and
                // leaves the field as it was.
                if(uploadBean.getCode().equals("1")){
                    gd_code_iv.setText(uploadBean.getData());
                    gd_code_iv.setEnabled(false);
                }else{
                    ToastUtils.showToast(GooduploadActivity.this, uploadBean.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // A network failure only shows a toast; the code field keeps its current text and
                // state.
                ToastUtils.showToast(GooduploadActivity.this, "网络异常,请稍后重试！");
            }
        });
    }
    /**
     * 上传图片
     */
    public void uploadImage(File file,int imageTag,Bitmap bitmap){
        // A new dialog is created for each upload, so overlapping uploads each have their own.
        // Every outcome path below dismisses it.
        final ProgressDialog proDia = new ProgressDialog(this);
        proDia.show();
        ShopApi.uploadFile(file, new ResultCallback<UploadBean>() {
            @Override
            public void onSuccess(UploadBean uploadResult) {
                // For uploads "10" is success, and the preview bitmap is shown only after the
                // server accepted the file.
                if(uploadResult.getCode().equals("10")){
                    // The tag selects the slot: 1 is the main image, 2 to 7 are the six extra
                    // tiles, 10 is the rich text editor. Each tile case updates the preview, the
                    // URL field and goodsUpload together so they stay in step.
                    switch (imageTag){
                        case 1:
                            gd_main_img_iv.setImageBitmap(bitmap);
                            shopPicUrl=uploadResult.getData();
                            goodsUpload.setShop_pic(shopPicUrl);
                            break;
                        case 2:
                            gd_img1_iv.setImageBitmap(bitmap);
                            picOneUrl=uploadResult.getData();
                            goodsUpload.setPicone(picOneUrl);
                            break;
                        case 3:
                            gd_img2_iv.setImageBitmap(bitmap);
                            picTwoUrl=uploadResult.getData();
                            goodsUpload.setPictwo(picTwoUrl);
                            break;
                        case 4:
                            gd_img3_iv.setImageBitmap(bitmap);
                            picThreeUrl=uploadResult.getData();
                            goodsUpload.setPicthree(picThreeUrl);
                            break;
                        case 5:
                            gd_img4_iv.setImageBitmap(bitmap);
                            picFourUrl=uploadResult.getData();
                            goodsUpload.setPicfour(picFourUrl);
                            break;
                        case 6:
                            gd_img5_iv.setImageBitmap(bitmap);
                            picFiveUrl=uploadResult.getData();
                            goodsUpload.setPicfive(picFiveUrl);
                            break;
                        case 7:
                            gd_img6_iv.setImageBitmap(bitmap);
                            picSixUrl=uploadResult.getData();
                            goodsUpload.setPicsix(picSixUrl);
                            break;
                        case 10:
                            insertImage(uploadResult.getData());
                            break;
                        // An unknown tag still counts as success and only closes the dialog.
                        default:
                            break;
                    }
                    if (proDia.isShowing()) {
                        proDia.dismiss();
                    }
                }else{
                    // A rejected upload leaves the slot's previous image and URL untouched.
                    ToastUtils.showToast(GooduploadActivity.this, uploadResult.getMessage());
                    if(proDia.isShowing()){
                        proDia.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showToast(GooduploadActivity.this, "网络异常,请稍后重试！");
                if(proDia.isShowing()){
                    proDia.dismiss();
                }
            }
        });
    }

    /**
     * 插入图片到富文本
     */
    private void insertImage(final String imageUrl) {
        // Shared dialog, dismissed in both onCompleted and onError.
        progressDialog.show();
        // The work runs on the io scheduler and the result is delivered on the main thread,
        // because inserting into the editor touches views; the subscription is kept in a field.
        subscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // measure(0, 0) passes an UNSPECIFIED measure spec, so the editor reports its
                    // preferred width, which is used below as the image width.
                    et_new_content.measure(0,0);
                    // The URL is emitted once and then the stream completes.
                    subscriber.onNext(imageUrl);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        }).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String imagePath) {
                        // The value received is the uploaded URL, inserted at the editor's
                        // measured width.
                        et_new_content.insertImage(imagePath, et_new_content.getMeasuredWidth());
                    }

                    @Override
                    public void onCompleted() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.showToast(GooduploadActivity.this, "图片插入成功");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The toast includes the throwable's message text.
                        ToastUtils.showToast(GooduploadActivity.this, "图片插入失败:" + throwable.getMessage());
                    }
                });

    }
    /**
     * Joins the editor items in order. A non-null inputStr is appended as-is. Otherwise a non-null
     * imagePath is wrapped as `<p><img width="790px" src="…"/></p>`. For example, text "Hi"
     * followed by image "p.jpg" gives `Hi<p><img width="790px" src="p.jpg"/></p>`. Items where
     * both fields are null are skipped, and an empty editor yields "".
     */
    private String buildDetailHtml(){
        List<RichTextEditor.EditData> editList = et_new_content.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if(itemData.imagePath != null){
                // fillEditFields looks for this same p/img shape, with "<img" and "src=", when it
                // splits stored HTML back into editor items.
                content.append("<p><img width=\"790px\" src=\"").append(itemData.imagePath).append("\"/></p>");
            }
        }
        return content.toString();
    }

    /**
     * 上传视频
     */
    private void uploadVideo(File file){
        // Same per-request dialog pattern as uploadImage.
        final ProgressDialog proDia = new ProgressDialog(this);

        proDia.show();
        ShopApi.uploadVideo(file, new ResultCallback<UploadBean>() {
            @Override
            public void onSuccess(UploadBean uploadResult) {
                // On "10" the returned URL is shown in the label and stored as picseven, the field
                // that carries the video URL in the request.
                if(uploadResult.getCode().equals("10")){
                    gd_video_iv.setText(uploadResult.getData());
                    goodsUpload.setPicseven(uploadResult.getData());
                    if(proDia.isShowing()){
                        proDia.dismiss();
                    }
                }else{
                    ToastUtils.showToast(GooduploadActivity.this,uploadResult.getMessage());
                    if(proDia.isShowing()){
                        proDia.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // A network failure only shows a toast; a previously stored video URL stays in
                // goodsUpload.
                ToastUtils.showToast(GooduploadActivity.this,"网络异常,请稍后重试！");
                if(proDia.isShowing()){
                    proDia.dismiss();
                }
            }
        });
    }

    /**
     * Set by onClick before the camera-or-gallery dialog and read in onActivityResult; null until
     * the first tile tap.
     */
    private String imageTarget;
    /**
     * Checks required input in a fixed order and stops at the first failure with a toast, then
     * copies the form into goodsUpload and sends it. The image URLs are not copied here because
     * each upload already stored them in goodsUpload.
     */
    private void submitGoods(){
        // Built before validation; each branch below rebuilds it before sending.
        detailHtml=buildDetailHtml();
        // Required fields: code, name, spec, color, original price, current price and status. The
        // description and stock fields may be empty.
        if(gd_code_iv.getText().toString().isEmpty()){
            ToastUtils.showToast(GooduploadActivity.this,"请输入商品编码");
            return;
        }
        if(gd_name_iv.getText().toString().isEmpty()){
            ToastUtils.showToast(GooduploadActivity.this,"请输入商品名称");
            return;
        }
        if(gd_spec_iv.getText().toString().isEmpty()){
            ToastUtils.showToast(GooduploadActivity.this,"请输入商品规格");
            return;
        }
        if(gd_color_iv.getText().toString().isEmpty()){
            ToastUtils.showToast(GooduploadActivity.this,"请输入颜色");
            return;
        }
        if(gd_original_cost_iv.getText().toString().isEmpty()){
            ToastUtils.showToast(GooduploadActivity.this,"请输入商品原价");
            return;
        }
        if(gd_current_price_iv.getText().toString().isEmpty()){
            ToastUtils.showToast(GooduploadActivity.this,"请输入商品现价");
            return;
        }
        if(gd_goodsstatus_iv.getText().toString().isEmpty()){
            ToastUtils.showToast(GooduploadActivity.this,"请输入物品状态");
            return;
        }
        // address stays "" until the city picker or pre-filling sets it.
        if(address.equals("")){
            ToastUtils.showToast(GooduploadActivity.this,"请选择产品出产地");
            return;
        }
        if(mobanId==null){
            ToastUtils.showToast(GooduploadActivity.this,"请选择费用模板");
            return;
        }
        if(shopPicUrl.isEmpty()){
            ToastUtils.showToast(GooduploadActivity.this,"请输入商品主图片");
            return;
        }
        // Passes when either of the first two extra images is set; only both empty is rejected.
        if(picOneUrl.isEmpty()&&picTwoUrl.isEmpty()){
            ToastUtils.showToast(GooduploadActivity.this,"请上传至少两张图片");
            return;
        }
        // Set before the branches, so every path sends the stock value.
        goodsUpload.setKucun(gd_goodskucun_iv.getText().toString());
        // The first non-empty of picThreeUrl, picFiveUrl and picSevenUrl picks the branch, and
        // only its partner is checked. For example, with images 3 and 4 set the goods is sent here
        // even if image 5 is set and 6 is empty. With 3 empty, 5 set and 6 empty it is rejected
        // with the sixth-image message.
        if(!picThreeUrl.isEmpty()){
            if(picFourUrl.isEmpty()){
                ToastUtils.showToast(GooduploadActivity.this,"请输入第四张图片");
                return;
            }else{
                detailHtml=buildDetailHtml();
                // Code type "2" is sent on every path, whichever option the type popup showed.
                goodsUpload.setBianmatype("2");
                goodsUpload.setBianma(gd_code_iv.getText().toString());
                goodsUpload.setName(gd_name_iv.getText().toString());
                goodsUpload.setHyguige(gd_spec_iv.getText().toString());
                goodsUpload.setHyyanse(gd_color_iv.getText().toString());
                goodsUpload.setYuanjia(gd_original_cost_iv.getText().toString());
                goodsUpload.setXianjia(gd_current_price_iv.getText().toString());
                goodsUpload.setMiaoshu(gd_discribe_iv.getText().toString());
                goodsUpload.setGoodsstatus(gd_goodsstatus_iv.getText().toString());
                goodsUpload.setMoban(mobanId);
                goodsUpload.setChuchandi(address);
                goodsUpload.setXiangqing(detailHtml);
                // editType decides the endpoint: 1 updates the existing goods, and any other value
                // adds a new one.
                if(editType==1){
                    updateGoods(goodsUpload);
                }else{
                    addGoods(goodsUpload);
                }
            }
        }else if(!picFiveUrl.isEmpty()){
            if(picSixUrl.isEmpty()){
                ToastUtils.showToast(GooduploadActivity.this,"请输入第六张图片");
                return;
            }else{
                detailHtml=buildDetailHtml();
                goodsUpload.setBianmatype("2");
                goodsUpload.setBianma(gd_code_iv.getText().toString());
                goodsUpload.setName(gd_name_iv.getText().toString());
                goodsUpload.setHyguige(gd_spec_iv.getText().toString());
                goodsUpload.setHyyanse(gd_color_iv.getText().toString());
                goodsUpload.setYuanjia(gd_original_cost_iv.getText().toString());
                goodsUpload.setXianjia(gd_current_price_iv.getText().toString());
                goodsUpload.setMiaoshu(gd_discribe_iv.getText().toString());
                goodsUpload.setGoodsstatus(gd_goodsstatus_iv.getText().toString());
                goodsUpload.setMoban(mobanId);
                goodsUpload.setChuchandi(address);
                goodsUpload.setXiangqing(detailHtml);
                if(editType==1){
                    updateGoods(goodsUpload);
                }else{
                    addGoods(goodsUpload);
                }
            }
        }else if(!picSevenUrl.isEmpty()){
            if(picEightUrl.isEmpty()){
                ToastUtils.showToast(GooduploadActivity.this,"请输入第八张图片");
                return;
            }else{
                detailHtml=buildDetailHtml();
                goodsUpload.setBianmatype("2");
                goodsUpload.setBianma(gd_code_iv.getText().toString());
                goodsUpload.setName(gd_name_iv.getText().toString());
                goodsUpload.setHyguige(gd_spec_iv.getText().toString());
                goodsUpload.setHyyanse(gd_color_iv.getText().toString());
                goodsUpload.setYuanjia(gd_original_cost_iv.getText().toString());
                goodsUpload.setXianjia(gd_current_price_iv.getText().toString());
                goodsUpload.setMiaoshu(gd_discribe_iv.getText().toString());
                goodsUpload.setGoodsstatus(gd_goodsstatus_iv.getText().toString());
                goodsUpload.setMoban(mobanId);
                goodsUpload.setKucun(gd_goodskucun_iv.getText().toString());
                goodsUpload.setChuchandi(address);
                goodsUpload.setXiangqing(detailHtml);
                if(editType==1){
                    updateGoods(goodsUpload);
                }else{
                    addGoods(goodsUpload);
                }
            }
        }else{
            // No paired image is required on this path; the same fields are sent as in the other
            // branches.
            detailHtml=buildDetailHtml();
            goodsUpload.setBianmatype("2");
            goodsUpload.setBianma(gd_code_iv.getText().toString());
            goodsUpload.setName(gd_name_iv.getText().toString());
            goodsUpload.setHyguige(gd_spec_iv.getText().toString());
            goodsUpload.setHyyanse(gd_color_iv.getText().toString());
            goodsUpload.setYuanjia(gd_original_cost_iv.getText().toString());
            goodsUpload.setXianjia(gd_current_price_iv.getText().toString());
            goodsUpload.setMiaoshu(gd_discribe_iv.getText().toString());
            goodsUpload.setGoodsstatus(gd_goodsstatus_iv.getText().toString());
            goodsUpload.setMoban(mobanId);
            goodsUpload.setChuchandi(address);
            goodsUpload.setXiangqing(detailHtml);
            if(editType==1){
                updateGoods(goodsUpload);
            }else{
                addGoods(goodsUpload);
            }
        }
    }

    /**
     * 修改产品
     */
    private void fillEditFields(){
        gd_code_iv.setText(goodsInfo.getBianma());
        // In edit mode the goods code cannot be changed.
        gd_code_iv.setEnabled(false);

        gd_name_iv.setText(goodsInfo.getName());
        gd_spec_iv.setText(goodsInfo.getHyguige());
        gd_color_iv.setText(goodsInfo.getHyyanse());
        gd_original_cost_iv.setText(goodsInfo.getYuanjia());
        gd_current_price_iv.setText(goodsInfo.getXianjia());
        gd_goodsstatus_iv.setText(goodsInfo.getGoodsstatus());
        gd_address_iv.setText(goodsInfo.getSprov()+"/"+goodsInfo.getScity());
        // Rebuilt in the picker's "province/city" form, so the address check in submitGoods passes
        // without a new pick.
        address=goodsInfo.getSprov()+"/"+goodsInfo.getScity();
        // Copied only when present, so a goods item without a template keeps mobanId null and
        // cannot be submitted until a template is picked.
        if(goodsInfo.getMoban()!=null){
            mobanId=goodsInfo.getMoban();
        }
        if(goodsInfo.getMobanname()!=null){
            gd_moban_iv.setText(goodsInfo.getMobanname());
            mobanName=goodsInfo.getMobanname().toString();
        }
        // An existing image URL is copied into both the URL field and goodsUpload so unchanged
        // images are sent again. Picasso loads it into the tile and shows a placeholder until it
        // arrives.
        if(goodsInfo.getShop_pic()!=null&&!goodsInfo.getShop_pic().isEmpty()){
            shopPicUrl=goodsInfo.getShop_pic().toString();
            goodsUpload.setShop_pic(shopPicUrl);
            Picasso.with(this).load(goodsInfo.getShop_pic()).fit().centerCrop().placeholder(R.mipmap.addphoto).into(gd_main_img_iv);
        }
        if(goodsInfo.getPicone()!=null&&!goodsInfo.getPicone().isEmpty()){
            picOneUrl=goodsInfo.getPicone();
            goodsUpload.setPicone(picOneUrl);
            Picasso.with(this).load(goodsInfo.getPicone()).fit().centerCrop().placeholder(R.mipmap.addphoto).into(gd_img1_iv);
        }
        if(goodsInfo.getPictwo()!=null&&!goodsInfo.getPictwo().isEmpty()){
            picTwoUrl=goodsInfo.getPictwo();
            goodsUpload.setPictwo(picTwoUrl);
            Picasso.with(this).load(goodsInfo.getPictwo()).fit().centerCrop().placeholder(R.mipmap.addphoto).into(gd_img2_iv);
        }
        if(goodsInfo.getPicthree()!=null&&!goodsInfo.getPicthree().isEmpty()){
            picThreeUrl=goodsInfo.getPicthree();
            goodsUpload.setPicthree(picThreeUrl);
            Picasso.with(this).load(goodsInfo.getPicthree()).fit().centerCrop().placeholder(R.mipmap.addphoto).into(gd_img3_iv);
        }
        if(goodsInfo.getPicfour()!=null&&!goodsInfo.getPicfour().isEmpty()){
            picFourUrl=goodsInfo.getPicfour();
            goodsUpload.setPicfour(picFourUrl);
            Picasso.with(this).load(goodsInfo.getPicfour()).fit().centerCrop().placeholder(R.mipmap.addphoto).into(gd_img4_iv);
        }
        if(goodsInfo.getPicfive()!=null&&!goodsInfo.getPicfive().isEmpty()){
            picFiveUrl=goodsInfo.getPicfive();
            goodsUpload.setPicfive(picFiveUrl);
            Picasso.with(this).load(goodsInfo.getPicfive()).fit().centerCrop().placeholder(R.mipmap.addphoto).into(gd_img5_iv);
        }
        if(goodsInfo.getPicsix()!=null&&!goodsInfo.getPicsix().isEmpty()){
            picSixUrl=goodsInfo.getPicsix();
            goodsUpload.setPicsix(picSixUrl);
            Picasso.with(this).load(goodsInfo.getPicsix()).fit().centerCrop().placeholder(R.mipmap.addphoto).into(gd_img6_iv);
        }
        if(goodsInfo.getMiaoshu()!=null){
            gd_discribe_iv.setText(goodsInfo.getMiaoshu());
        }
        if(goodsInfo.getXiangqing()!=null){
            // DateUtils.splitHtml breaks the stored detail into pieces. A piece containing both
            // "<img" and "src=" becomes an empty text line plus an image view; any other piece
            // becomes a text line. Each is appended at the end of the editor.
            List<String> contents = DateUtils.splitHtml(goodsInfo.getXiangqing());
            for (int i = 0; i < contents.size(); i++) {
                String itemP = contents.get(i);
                if (itemP.contains("<img") && itemP.contains("src=")) {
                    String imagePath = DateUtils.getImageSrc(itemP);
                    et_new_content.addEditTextAtIndex(et_new_content.getLastIndex(), "");
                    et_new_content.addImageViewAtIndex(et_new_content.getLastIndex(), imagePath);
                } else {
                    et_new_content.addEditTextAtIndex(et_new_content.getLastIndex(), itemP);
                }
            }
            // A final empty text line lets the user type after the last item.
            et_new_content.addEditTextAtIndex(et_new_content.getLastIndex(), "");
        }
        // picseven carries the video URL, so it is shown in the video label and sent again
        // unchanged.
        if(goodsInfo.getPicseven()!=null){
            gd_video_iv.setText(goodsInfo.getPicseven());
            goodsUpload.setPicseven(goodsInfo.getPicseven());
        }
        // Relabels the save button for edit mode.
        saveButton.setText("修改");
    }

    /**
     * 发布商品
     */
    private void addGoods(goodUploadBean goodUploadBean) {
        // Sends the token and user name read in initViews along with the request object.
        ShopApi.uploadGoods(token,userName, goodUploadBean, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean addResult) {
                // For adding, "10" is success: the manager screen opens and this one finishes.
                if(addResult.getCode().equals("10")){
                    Intent intent=new Intent();
                    intent.setClass(GooduploadActivity.this,GoodManagerActivity.class);
                    startActivity(intent);
                    finish();
                } else if(addResult.getCode().equals("37")||addResult.getCode().equals("38")){
                    ToastUtils.showToast(getApplicationContext(), addResult.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else{
                    ToastUtils.showToast(GooduploadActivity.this,addResult.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // A network failure leaves the form as it is, so the user can submit again.
                ToastUtils.showToast(GooduploadActivity.this,"网络异常,请稍后重试！");
            }
        });
    }

    /**
     * 修改商品
     */
    private void updateGoods(goodUploadBean goodUploadBean) {
        // Uses the id of the goods item passed in for editing.
        ShopApi.updateGoodsDetail(token,goodsInfo.getId(), goodUploadBean, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean editResult) {
                // Unlike adding, update success is code "1"; the other codes are handled as in
                // addGoods.
                if(editResult.getCode().equals("1")){
                    Intent intent=new Intent();
                    intent.setClass(GooduploadActivity.this,GoodManagerActivity.class);
                    startActivity(intent);
                    finish();
                } else if(editResult.getCode().equals("37")||editResult.getCode().equals("38")){
                    ToastUtils.showToast(getApplicationContext(), editResult.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else{
                    ToastUtils.showToast(GooduploadActivity.this, editResult.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showToast(GooduploadActivity.this,"网络异常,请稍后重试！");
            }
        });
    }


    /**
     * Attached to the type popup each time it is shown; restores full opacity when the popup
     * closes.
     */
    class DismissListener implements PopupWindow.OnDismissListener{
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }
}
