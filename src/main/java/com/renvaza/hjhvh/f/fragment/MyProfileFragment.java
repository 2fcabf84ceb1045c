/*
 * Profile screen: it wires clickable rows that open other screens, shows the stored phone number,
 * and lets the user pick and crop a new avatar. The avatar flow starts in requestPickImage and
 * goes to the gallery result (request code 4). That result hands the picked image to startCrop.
 * The crop result (request code 3) then shows the cropped file and records its Uri in the greenDAO
 * table under the stored user id. bindViews reads that record back each time the view is built, so
 * the avatar comes back after a restart. context, prefs and photoDao are set in onAttach and must
 * exist before onCreateView calls bindViews.
 */
package com.renvaza.hjhvh.f.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvaza.hjhvh.MyApp;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.greendaoEntity.MyPhotoInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.MyPhotoInfoDao;
import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh.ui.activity.DailyBriefActivity;
import com.renvaza.hjhvh.ui.activity.LeaseManagerActivity;
import com.renvaza.hjhvh.ui.activity.MachineManagerActivity;
import com.renvaza.hjhvh.ui.activity.SettingsActivity;
import com.renvaza.hjhvh.ui.activity.SkipWebViewActivity;
import com.renvaza.hjhvh.util.ImageUtils;

import app.util.FileUtils;
import app.util.PrefsStore;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;

/**
 * 我的
 */
public class MyProfileFragment extends Fragment implements View.OnClickListener {
    private TextView leaseText;//租期管理
    private TextView machineText;//成机管理
    private TextView formText;//报表
    private TextView settingsText;//设置

    private CircleImageView headPhotoView;//头像
    private TextView phoneText;//手机号

    /**
     * Created in onAttach; it supplies "user_phone" for display and "user_id" as the key of the
     * avatar record.
     */
    private PrefsStore prefs;
    private Context context;
    private final String tag = "MyFragment...";

    /**
     * Passed to requestPermissions; onRequestPermissionsResult acts only on results that carry
     * this same value.
     */
    private final int permissionRequestCode = 6;

    /**
     * Destination of the crop; it is set from cropFile before each crop is launched and again when
     * the crop returns, then read by saveAvatar.
     */
    private Uri cropUri;
    /**
     * Every crop writes over this one file in external storage, so the saved Uri is the same for
     * each avatar and shows whatever was cropped last.
     */
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Comes from the shared DbManager session; bindViews reads it and saveAvatar writes it.
     */
    private MyPhotoInfoDao photoDao;

    public MyProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Decodes the image behind the Uri through ImageUtils, scales it to 160 by 160 and puts it in
     * the round avatar view; context and headPhotoView must already be set.
     */
    private void showAvatar(Uri uri) {
        Bitmap bitmap = ImageUtils.scaleBitmap(ImageUtils.decodeUri(uri, context), 160.0F, 160.0F);
        headPhotoView.setImageBitmap(bitmap);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        this.prefs = new PrefsStore(context);
        // Taken here so that bindViews can query it later, because onCreateView runs after
        // onAttach in the fragment lifecycle.
        this.photoDao = DbManager.getInstance().getSession().getMyPhotoInfoDao();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; bindViews registers this fragment on five rows
        // and on the avatar, and any other id does nothing.
        switch (v.getId()) {
            case R.id.title_my_lease:
                // 租期管理
                LeaseManagerActivity.launch(context);
                break;
            case R.id.title_my_machine:
                // 成机管理
                MachineManagerActivity.launch(getActivity());
                break;
            case R.id.title_my_form:
                /** 报表 */
                String formUrl = MyApp.getInstance().baseUrl;
                // The web page opens only when FileUtils.isNotEmpty accepts the base URL;
                // otherwise a toast says the link could not be fetched.
                boolean isExist = FileUtils.isNotEmpty(formUrl);
                if (isExist) {
                    //使用WebView加载显示url
                    SkipWebViewActivity.start(getActivity(), formUrl);
                } else {
                    FileUtils.showToast(context, "链接获取失败！");
                }
                break;
            case R.id.title_my_daily:
                // 日报
                startActivity(new Intent(context, DailyBriefActivity.class));
                break;
            case R.id.title_my_settings:
                //设置...
                SettingsActivity.start(context, true);
                break;
            case R.id.circleIv_head_photo:
                requestPickImage();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only permissionRequestCode. On a grant the album opens through
        // ImageUtils.openAlbum with request code 4, the code the gallery branch of
        // onActivityResult expects; a denial or an empty result array shows a toast asking for
        // storage access.
        if (requestCode == permissionRequestCode) {
            // Received permission result for storage permission. Check if the permission has been granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //相册
                ImageUtils.openAlbum(this, 4);
            } else {
                FileUtils.showToast(context, "请允许操作SDCard！！");
            }
        }
    }

    /**
     * If READ_EXTERNAL_STORAGE is already granted, the gallery opens at once via ACTION_PICK with
     * request code 4; otherwise the pick waits for the permission result.
     */
    private void requestPickImage() {
        // 检查读取存储权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
        } else {
            //相册
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 4);
        }
    }


    /**
     * Must run after onAttach, since it uses prefs and photoDao; it fills the phone number and
     * restores the saved avatar.
     */
    private void bindViews(View view) {
        leaseText = (TextView) view.findViewById(R.id.title_my_lease);// 租期管理
        machineText = (TextView) view.findViewById(R.id.title_my_machine);// 成机管理
        formText = (TextView) view.findViewById(R.id.title_my_form);// 报表
        settingsText = (TextView) view.findViewById(R.id.title_my_settings);// 设置

        headPhotoView = (CircleImageView) view.findViewById(R.id.circleIv_head_photo);
        phoneText = (TextView) view.findViewById(R.id.my_phone_number);// 手机号

        leaseText.setOnClickListener(this);
        machineText.setOnClickListener(this);
        formText.setOnClickListener(this);
        view.findViewById(R.id.title_my_daily).setOnClickListener(this);
        settingsText.setOnClickListener(this);

        headPhotoView.setOnClickListener(this);

        phoneText.setText(prefs.getString("user_phone", ""));

        //查找本地数据库 本地存在图片
        QueryBuilder<MyPhotoInfo> query = photoDao.queryBuilder();
        // Matches the stored user id, or 0 when none is stored; unique() returns null for no match
        // and greenDAO throws if more than one row matches.
        query.where(MyPhotoInfoDao.Properties.MUserId.eq(Integer.valueOf(prefs.getInt("user_id", 0))));
        MyPhotoInfo photoInfo = query.build().unique();
        if (photoInfo != null) {
            String filePath = photoInfo.getMPhotoPath();
            // A record without a path leaves the layout's default image in place.
            if (filePath != null) {
                Log.i(tag, "filePath:" + filePath);
                Uri uri = Uri.parse(filePath);
                showAvatar(uri);
            }
        }
    }

    /**
     * Needs cropUri to be set beforehand, as the crop branch of onActivityResult does.
     */
    private void saveAvatar() {

        Log.i(tag, "getImgToUpload()...");
        showAvatar(cropUri);

        Log.i(tag, "cropImageUri:" + cropUri.toString());

        MyPhotoInfo photoInfo = new MyPhotoInfo(prefs.getInt("user_id", 0), cropUri.toString());
        // insertOrReplace overwrites a row that has the same primary key instead of failing on the
        // duplicate.
        this.photoDao.insertOrReplace(photoInfo);//保存图片
    }

    private ImageUtils imageUtils = new ImageUtils();


    public static MyProfileFragment newInstance() {
        return new MyProfileFragment();
    }

    public void startCrop(Uri imageUri, Uri cropUri) {
        // 按1：1比例裁剪
        Intent intent = imageUtils.buildCropIntent(imageUri, cropUri, 1, 1, 200, 200);
        // Request code 3 is matched in onActivityResult to save the avatar.
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the gallery or the crop keeps the
        // current avatar.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    Log.i(tag, "onActivityResult()...相册选择照片后返回");
                    if (data != null) {

                        cropUri = Uri.fromFile(cropFile);//裁剪图片保存Uri

                        // 获取相册文件的图片
                        Uri imageUri = Uri.parse(ImageUtils.getImagePath(getActivity(), data.getData()));//相册选择的图片Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(getActivity(),
                                    "com.renvaza.hjhvh.fileProvider",
                                    new File(imageUri.getPath()));
                        }
                        startCrop(imageUri, cropUri);
                    }
                    break;
                case 3:
                    Log.i(tag, "onActivityResult()...裁剪照片后返回");
                    // The crop writes to cropFile, so the returned intent is not read; cropUri is
                    // named anew, as a fragment recreated meanwhile has none.
                    cropUri = Uri.fromFile(cropFile);
                    saveAvatar();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Runs on every view creation, so the phone and avatar are refreshed whenever the view is
        // rebuilt.
        bindViews(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
