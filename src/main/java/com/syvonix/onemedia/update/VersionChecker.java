/*
 * Fetches a fixed server XML and reports through a caller-supplied Handler whether a newer version
 * exists. checkUpdate sends an asynchronous GET, and its VersionResponseCallback compares
 * parseVersionXml's result with getVersionCode. The context, handler, messageWhat and dialog
 * fields are package-visible for that callback and for UpdateDialogListener. A failed request, no
 * newer version, or a dialog answer each ends in a message whose what is messageWhat.
 */
package com.syvonix.onemedia.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Xml;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.syvonix.onemedia.common.view.CommonDialogs;
import com.syvonix.onemedia.utils.PackageUtils;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

public class VersionChecker {
    private HttpUtils httpUtils;
    Context context;
    int messageWhat;
    Handler handler;
    CommonDialogs dialog;

    public VersionChecker(Context context, Handler handler, int messageWhat) {
        httpUtils = new HttpUtils();
        this.context = context;
        dialog = new CommonDialogs(this.context);
        this.messageWhat = messageWhat;
        this.handler = handler;
    }

    int getVersionCode(Context context){
        // Returns 0 when the lookup fails, so any server version above 0 then counts as newer. The
        // lookup uses this.context, not the argument.
        int versionCode=0;
        try {
            versionCode= PackageUtils.getVersionCode(this.context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * 获取版本信息
     *
     * @param xml 服务器上xml
     * @return 版本对象
     */
    VersionInfo parseVersionXml(String xml) {
        XmlPullParser parser = Xml.newPullParser();
        VersionInfo versionInfo = new VersionInfo();
        // Any exception, such as NumberFormatException from a non-numeric version, ends parsing
        // early and returns only the fields set so far. An unset code stays 0, which is not newer
        // than a positive installed version.
        try {
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Tags match by name at any depth, and a later tag of the same name
                        // overwrites an earlier one.
                        if (parser.getName().equals("version")) {
                            versionInfo.setVersionCode(Integer.parseInt(parser.nextText()));
                        } else if (parser.getName().equals("name")) {
                            versionInfo.setVersionName(parser.nextText());
                        } else if (parser.getName().equals("url")) {
                            versionInfo.setDownloadUrl(parser.nextText());
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionInfo;
    }

    public void checkUpdate() {
        httpUtils.send(HttpRequest.HttpMethod.GET, "https://www.app-updates.example/apps/version.xml", new VersionResponseCallback(this));
    }
}
