/*
 * Starts the update check: on API levels above LOLLIPOP it first checks one permission, and if
 * that is not granted it requests it along with a second one and schedules a
 * DelayedAnnouncementTask five seconds later instead of sending the request. Otherwise it issues
 * an HTTP GET whose response goes to UpdateCheckCallback.
 */
package com.sdk.core.notice;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.soldavex.core.util.AppHelper;
import com.app.core.common.HttpUtils;
import strings.StringDecoder;

import java.util.Timer;

/**
 * 应用更新检查器
 *
 * 功能说明：
 * 1. 检查所需权限
 * 2. 如果权限已有，发送网络请求获取更新信息
 * 3. 如果权限未有，请求权限后延迟 5 秒执行延迟任务
 * 4. 由回调解析服务器返回的更新信息，判断是否需要更新
 */
public class UpdateChecker {

    /**
     * 显示更新检查器
     *
     * @param activity 活动上下文
     * @param key 请求中使用的标识符
     */
    public static void show(Activity activity, String key) {

        // Android 5.1 及以上需要检查权限
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            String pm = StringDecoder.decode("");

            // 检查是否有权限
            int permissionCheck = ActivityCompat.checkSelfPermission(activity, pm);

            // Only this one permission decides the branch; the second requested permission is not
            // checked.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                // 未有权限，向用户请求权限
                ActivityCompat.requestPermissions(
                        activity, new String[]{ StringDecoder.decode(""), pm }, 1);

                // 延迟 5 秒后执行延迟任务
                DelayedAnnouncementTask timerTask = new DelayedAnnouncementTask(activity, key);
                // A daemon timer does not keep the process alive, and the task runs 5000 ms later
                // on the timer's thread whatever the user answers.
                Timer timer = new Timer(true);
                timer.schedule(timerTask, 5000);

                // No request is sent in this call; any follow-up is left to the delayed task.
                return;
            }
        }

        // Android 5.0 及以下或已有权限，直接发送网络请求
        HttpUtils.get(
                StringDecoder.decode("") + key + AppHelper.getParas(activity, key),
                new UpdateCheckCallback(activity, key)
        );
    }
}
