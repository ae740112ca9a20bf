/*
 * Covers the video feature against the test server: the home feed and its banner, and the
 * full-screen player's collect, comment and report actions. It also covers publishing a clip from
 * My Videos, playing and deleting it, and that collecting while signed out leads to the login
 * screen. Each test starts from one video by another user, seeded in @Before. The videos,
 * videoCollections, videoComments and videoReports tables are read back to check which requests
 * reached the server. The shown helper idles between checks because lists lay out rows only as
 * frames pass.
 */
package com.syririo.linahu.aliuser.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.loginnew.InputLoginAccountActivity;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.video.add.PublicVideoActivity;
import com.syririo.linahu.aliuser.module.video.home.HomeVideoActivity;
import com.syririo.linahu.aliuser.module.video.play.PlayVideoActivity;
import com.syririo.linahu.aliuser.module.video.playall.PlayAllVideoActivity;
import com.syririo.linahu.aliuser.module.video.report.ReportActivity;
import com.syririo.linahu.aliuser.module.webview.WebViewActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private ServerState state;
    private ServerState.UserRecord poster;

    @Before
    public void someoneHasPublishedAVideo() {
        state = TestApplication.server.state;
        poster = state.addUser("13800000011", "pw");
        JsonObject video = new JsonObject();
        video.addProperty("Id", state.nextId());
        video.addProperty("user_id", poster.id());
        // The url points at the test server's files path, so playback requests stay in-process.
        video.addProperty("url", TestApplication.server.url() + "files/v.mp4");
        video.addProperty("cover", "");
        video.addProperty("depict", "汽车吊吊装现场");
        video.addProperty("create_time", "2026-12-01 10:00:00");
        state.table("videos").add(video);
        // Camera and storage are granted up front so the publish flow's pickers open without
        // prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * auditing_state 1 marks the user as certified, as the other test files also do. The token is
     * stored before any activity is built, so that activity's requests run signed in.
     */
    private ServerState.UserRecord signIn(String mobile) {
        ServerState.UserRecord user = state.addUser(mobile, "pw");
        user.info.addProperty("auditing_state", 1);
        SpUtil.setToken(state.openSession(user));
        return user;
    }

    /**
     * Returns the live list, so every call sees the rows as they are at that moment.
     */
    private static List<JsonObject> records(ServerState state, String table) {
        return state.table(table);
    }

    @Test
    public void theHomeFeedShowsTheBannersAndTheNewestVideosAndCollectsOne() {
        ServerState.UserRecord me = signIn("13800000012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView videos = main.findViewById(R.id.rcv_video);
        // The home feed holds exactly the one seeded video.
        shown(() -> videos.getChildCount() == 1);
        assertEquals("汽车吊吊装现场", ((TextView) videos.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString());

        videos.getChildAt(0).findViewById(R.id.iv_collect).performClick();
        // The collection is checked in the server table rather than in the UI.
        AppDriver.until(() -> records(state, "videoCollections").size() == 1);
        assertEquals(me.id(), records(state, "videoCollections").get(0).get("user_id").getAsInt());

        android.support.v4.view.ViewPager pager = findPager(main.findViewById(R.id.banner));
        // The banner adapter has two items. The check waits until pages are attached so there is a
        // child to click.
        AppDriver.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The first banner opens WebViewActivity with its title passed as an extra.
        assertEquals("工程车租赁", opened.getExtras().getString("title"));
    }

    @Test
    public void aVideoIsWatchedCollectedCommentedAndReportedButNotWithAnEmptyComment() {
        ServerState.UserRecord me = signIn("13800000012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llVideo).performClick();
        HomeVideoActivity list = AppDriver.follow(main, HomeVideoActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcv_video);
        shown(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.cl_video).performClick();
        PlayAllVideoActivity play = AppDriver.follow(list, PlayAllVideoActivity.class);
        RecyclerView pages = play.findViewById(R.id.rcv_video);
        shown(() -> pages.getChildCount() > 0);
        View page = pages.getChildAt(0);

        page.findViewById(R.id.ivCollection).performClick();
        // The count label reads 1 only after the collect request returns.
        AppDriver.until(() -> "1".equals(((TextView) page.findViewById(R.id.tvCollectionNum)).getText().toString()));
        assertEquals(me.id(), records(state, "videoCollections").get(0).get("user_id").getAsInt());

        page.findViewById(R.id.ivComment).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        // Sending empty text shows a toast and stores nothing. The later get(0) on videoComments
        // depends on that.
        comments.findViewById(R.id.llSend).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) comments.findViewById(R.id.etComment)).setText("操作很规范");
        comments.findViewById(R.id.llSend).performClick();
        AppDriver.until(() -> "1".equals(((TextView) page.findViewById(R.id.tvCommentNum)).getText().toString()));
        assertEquals("操作很规范", records(state, "videoComments").get(0).get("content").getAsString());

        page.findViewById(R.id.ivReport).performClick();
        ReportActivity report = AppDriver.follow(play, ReportActivity.class);
        ((EditText) report.findViewById(R.id.et_report_content)).setText("内容不实");
        report.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(() -> records(state, "videoReports").size() == 1);
        assertEquals("内容不实", records(state, "videoReports").get(0).get("content").getAsString());
    }

    @Test
    public void aVideoNeedsADescriptionAndOncePublishedIsListedServedAndDeleted() throws Exception {
        signIn("13800000012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> SpUtil.getUser() != null);
        // The fragment is found by type among those the main activity hosts; its cl_video entry
        // opens My Videos.
        main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.syririo.linahu.aliuser.module.main.fragment.mine.MineFragment).findFirst().get()
                .getView().findViewById(R.id.cl_video).performClick();
        MyVideoActivity mine = AppDriver.follow(main, MyVideoActivity.class);
        mine.findViewById(R.id.tv_add).performClick();
        PublicVideoActivity publish = AppDriver.follow(mine, PublicVideoActivity.class);

        publish.findViewById(R.id.iv_video).performClick();
        // The picker is started asynchronously, so this waits until the request is queued before
        // answering it.
        AppDriver.until(() -> shadowOf(publish).peekNextStartedActivityForResult() != null);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // Writes an 8-byte file whose length is compared after upload.
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(clip)));
        publish.findViewById(R.id.btn_publish).performClick();
        // Publishing without a description is refused with a toast, before any upload.
        assertEquals("请输入视频描述", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_depict)).setText("塔吊安装");
        publish.findViewById(R.id.btn_publish).performClick();
        AppDriver.until(publish::isFinishing);

        JsonObject published = records(state, "videos").get(0);
        assertEquals("塔吊安装", published.get("depict").getAsString());
        // Removes the server url prefix to get the key the upload was stored under in state.files.
        String path = published.get("url").getAsString().replace(TestApplication.server.url(), "");
        // All 8 bytes written earlier arrived, so the clip was uploaded whole.
        assertEquals(8, state.files.get(path).length);
        RecyclerView grid = mine.findViewById(R.id.rcv_video);
        // The tv_publish label ends with " 1", the count of this user's published videos.
        shown(() -> grid.getChildCount() == 1 && ((TextView) mine.findViewById(R.id.tv_publish)).getText().toString().endsWith(" 1"));
        grid.getChildAt(0).findViewById(R.id.iv_cover).performClick();
        PlayVideoActivity play = AppDriver.follow(mine, PlayVideoActivity.class);
        RecyclerView pages = play.findViewById(R.id.rcv_video);
        shown(() -> pages.getChildCount() > 0);
        assertEquals("塔吊安装", ((TextView) pages.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        Jzvd player = pages.getChildAt(0).findViewById(R.id.jz_video);
        player.startButton.performClick();
        // Starting playback shows an alert first. Accepting it moves the player to STATE_PREPARING
        // with the published url as its source.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.until(() -> player.state == Jzvd.STATE_PREPARING);
        assertEquals(published.get("url").getAsString(), player.jzDataSource.getCurrentUrl());
        pages.getChildAt(0).findViewById(R.id.ivCollection).performClick();
        AppDriver.until(() -> "1".equals(((TextView) pages.getChildAt(0).findViewById(R.id.tvCollectionNum)).getText().toString()));
        // The Ids are compared as JSON elements, which shows the collection points at the new
        // video and not the seeded one.
        assertEquals(published.get("Id"), records(state, "videoCollections").get(0).get("video_id"));
        play.findViewById(R.id.ivBack).performClick();

        // tv_text, then a cover click, then tv_delete and tv_sure together delete the chosen
        // video, and only the seeded video remains.
        mine.findViewById(R.id.tv_text).performClick();
        grid.getChildAt(0).findViewById(R.id.iv_cover).performClick();
        mine.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> records(state, "videos").size() == 1);
        assertEquals("汽车吊吊装现场", records(state, "videos").get(0).get("depict").getAsString());
    }

    @Test
    public void collectingWhileSignedOutOpensTheLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView videos = main.findViewById(R.id.rcv_video);
        shown(() -> videos.getChildCount() == 1);
        videos.getChildAt(0).findViewById(R.id.iv_collect).performClick();
        // The login is started on the application, so the check polls the application shadow's
        // queue, not the activity's.
        AppDriver.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(InputLoginAccountActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // No collection is stored while signed out.
        assertTrue(records(state, "videoCollections").isEmpty());
    }

    /** Waits for the list's rows as the screen lays them out (a frame passes between checks). */
    private static void shown(java.util.function.BooleanSupplier rows) {
        // Each poll idles 20 ms of clock first, so the list can lay out between checks.
        AppDriver.until(() -> {
            AppDriver.idleFor(java.time.Duration.ofMillis(20));
            return rows.getAsBoolean();
        });
    }

    /**
     * Searches depth-first for the banner's inner ViewPager and returns null if the tree has none.
     */
    private static android.support.v4.view.ViewPager findPager(View view) {
        if (view instanceof android.support.v4.view.ViewPager) {
            return (android.support.v4.view.ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.support.v4.view.ViewPager found = findPager(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
