/*
 * Full-width dialog offering one option, saving a remote image to external storage. Construction
 * inflates the list layout, adds the single save option and starts DownloadImageRunnable on a new
 * thread, which fills bitmap and fileName. Tapping the option cancels the dialog and runs
 * SaveImageRunnable on another thread, which writes bitmap as a JPEG under SAVE_DIR through
 * saveBitmap. The helper classes reach the package-private fields directly, so these fields are
 * shared between the UI thread and the worker threads without locking.
 */
package com.syvonix.onemedia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.syvonix.onemedia.beans.JubaoBean;
import com.pellemex.linzhilin.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImageSaveDialog extends Dialog {
    private ListView listView;
    private TextView cancelButton;
    private TextView titleView;
    Context context;

    List<JubaoBean> optionList = new ArrayList<JubaoBean>();
    /**
     * Built during field initialisation, before the constructor adds any option; it reads
     * optionList on each call, so items added later are still shown.
     */
    private JubaoAdapter adapter = new JubaoAdapter(ImageSaveDialog.this);

    Bitmap bitmap;

    String imageUrl = "";
    String fileName;
    String toastMessage;

    private final static String SAVE_DIR = Environment.getExternalStorageDirectory() + "/linzhilin/";

    Runnable saveRunnable = new SaveImageRunnable(this);

    Handler saveHandler = new SaveImageHandler(this);

    private Runnable downloadRunnable = new DownloadImageRunnable(this);

    Handler downloadHandler = new DownloadImageHandler(this);

    public ImageSaveDialog(final Context context, String imageUrl) {
        super(context, R.style.dialog_share);
        setContentView(R.layout.jubao_activity);
        this.context = context;
        this.imageUrl = imageUrl;

        // 对话框大小
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(lp);

        listView = (ListView) findViewById(R.id.listview_jubao);
        cancelButton = (TextView) findViewById(R.id.text_cancel);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("保存到");


        // The option is added before setAdapter, so the first layout pass already includes it.
        addSaveOption();
        listView.setAdapter(adapter);

        bindListeners();
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. Both streams are closed even
     * when reading fails, so the caller gives up ownership of inStream.
     */
    public static byte[] readStreamFully(InputStream inStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
        } finally {
            outStream.close();
            inStream.close();
        }
        return outStream.toByteArray();
    }

    private void bindListeners() {

        // The download begins at construction, through this call, and does not wait for the dialog
        // to be shown.
        new Thread(downloadRunnable).start();

        // 取消
        cancelButton.setOnClickListener(new DialogCancelListener(this));

        // 保存
        listView.setOnItemClickListener(new SaveItemClickListener(this));

    }


    public void addSaveOption() {

        JubaoBean item = new JubaoBean("保存到本地");
        optionList.add(item);

    }


    /**
     * mkdir creates only the last directory level, and an existing file with the same name is
     * overwritten. The image is written as a JPEG at quality 80.
     */
    public void saveBitmap(Bitmap bitmap, String bitName) throws IOException {
        File dir = new File(SAVE_DIR);
        if (!dir.exists())
            dir.mkdir();
        File file = new File(SAVE_DIR + bitName);

        FileOutputStream fOut = new FileOutputStream(file);

        BufferedOutputStream bos = new BufferedOutputStream(fOut);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);

            bos.flush();
        } finally {
            bos.close();
        }
    }


    /**
     * Returns the whole body on HTTP 200 and null on any other status; network errors propagate as
     * IOException. Only the connect timeout is set, not a read timeout.
     */
    public byte[] downloadImageBytes(String path) throws IOException {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        //设置超时时间为5秒
        conn.setConnectTimeout(5 * 1000);
        //设置请求方式
        conn.setRequestMethod("GET");
        //连接网络
        //判断请求状态是否为响应码200
        if (conn.getResponseCode() == 200) {
            InputStream inStream = conn.getInputStream();
            //获得请求到的数据
            return readStreamFully(inStream);
        } else {
            conn.disconnect();
            return null;
        }
    }

    /**
     * Works like downloadImageBytes but returns the open body stream, which the caller must close;
     * it returns null on any status other than 200.
     */
    public InputStream openImageStream(String path) throws IOException {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        //设置超时时间为5秒
        conn.setConnectTimeout(5 * 1000);
        //设置请求方式
        conn.setRequestMethod("GET");
        //判断请求状态是否为响应码200
        if (conn.getResponseCode() == 200) {
            //获得请求到的数据
            return conn.getInputStream();
        } else
            return null;
    }


}
