/*
 * Checks the two uploads reached from the withdrawal screen, the tax photo and the invoice, along
 * with their success pages and the list of uploaded invoices. Pictures come from pick, which
 * grants the permissions, catches the gallery intent the tile starts and answers it with a copy of
 * a seeded image. What was stored is read back from the stub server's agents and invoices records.
 * The invoice checks show the order in which the upload screen validates its fields, and a
 * duplicate number refused by the server.
 */
package com.veltavex.agentmanage.drawcash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import stubs.server.AgentServer;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A photo to change my tax type (CommitPtotoActivity), an invoice for a company withdrawal
 * (UploadInvoiceActivity), both from the withdrawal screen, my uploaded invoices (InvoiceRecordActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Taps a photo tile; the gallery returns one picture. */
    private static void pick(Activity screen, int tile) throws Exception {
        // Both permissions are granted first, so the tap goes straight to the gallery instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.findViewById(tile));
        // The gallery itself never runs; its intent is only captured so that a result can be sent
        // back against it.
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        // Files.copy fails when the target already exists, so every pick needs a new name, and the
        // nanosecond clock gives one.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery" + System.nanoTime() + ".png");
        Files.copy(new File(AgentServer.seedsDir(), "placeholder.png").toPath(), file.toPath());
        // The result mimics the photo picker: RESULT_OK carrying a list with one path under
        // PhotoPicker's key.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    private JsonObject agent(int agentId) {
        // Goes through the agent records on the server and fails the test with the id when none
        // matches.
        for (JsonObject record : server.records("agents")) {
            if (record.get("agentId").getAsInt() == agentId) {
                return record;
            }
        }
        throw new AssertionError(agentId);
    }

    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void taxPhotoIsUploadedForTheAgent() throws Exception {
        // This company account has no tax type set, so the change link is shown.
        DrawCashActivity draw = DrawCashTest.open(server, "13800000001", DrawCashTest.credentials("1", ""));
        click(draw.findViewById(R.id.text_alteration));
        CommitPtotoActivity photo = next(draw, CommitPtotoActivity.class, server);
        assertEquals("提交照片", text(photo.getWindow().getDecorView(), R.id.text_title_center));
        // The submit button stays disabled until a photo has been picked.
        assertFalse(photo.findViewById(R.id.btn_sure).isEnabled());

        pick(photo, R.id.img_ph3);
        assertTrue(photo.findViewById(R.id.btn_sure).isEnabled());
        click(photo.findViewById(R.id.btn_sure));
        server.awaitRequests();
        // The server stores the uploaded photo on the agent under a name starting with "imagetax".
        assertTrue(agent(10001).get("imageTax").getAsString().startsWith("imagetax"));
        assertTrue(photo.isFinishing());
        // The photo screen closes itself when the upload succeeds and opens the success page.
        DcCommitSuccessActivity done = next(photo, DcCommitSuccessActivity.class, server);
        click(done.findViewById(R.id.btn_sure));
        assertTrue(done.isFinishing());

        // A general taxpayer ("C") has nothing to change.
        draw = DrawCashTest.open(server, "13800000001", DrawCashTest.credentials("1", "C"));
        assertEquals(View.GONE, draw.findViewById(R.id.text_alteration).getVisibility());
    }

    @Test
    public void invoiceIsUploadedAndListedFirst() throws Exception {
        DrawCashActivity draw = DrawCashTest.open(server, "13800000001", DrawCashTest.credentials("1", ""));
        click(draw.findViewById(R.id.text_upload));
        UploadInvoiceActivity upload = next(draw, UploadInvoiceActivity.class, server);
        // Number 04400009 is not among the agent's invoices, so the server accepts it.
        fill(upload, R.id.et_invoice_name, "04400009");
        fill(upload, R.id.tax_amount, "34.95");
        fill(upload, R.id.ed_money, "600.00");
        pick(upload, R.id.img_photo);
        click(upload.findViewById(R.id.but_drawmoney));
        // The invoice is stored only once the server answers, so the records are read after the
        // wait.
        server.awaitRequests();

        List<JsonObject> invoices = server.records("invoices");
        JsonObject stored = invoices.get(invoices.size() - 1);
        assertEquals(10001, stored.get("agentId").getAsInt());
        assertEquals("04400009", stored.get("invoiceNo").getAsString());
        assertEquals("34.95", stored.get("tax").getAsString());
        assertEquals("600.00", stored.get("amount").getAsString());
        // The stored photo name starts with "invoicephoto", which ties it to this upload.
        assertTrue(stored.get("photo").getAsString().startsWith("invoicephoto"));
        assertTrue(upload.isFinishing());
        DWCommitSuccessActivity done = next(upload, DWCommitSuccessActivity.class, server);
        click(done.findViewById(R.id.btn_sure));
        // The success page's button opens a new upload screen, not the record list.
        upload = next(done, UploadInvoiceActivity.class, server);

        click(upload.findViewById(R.id.text_title_right));
        InvoiceRecordActivity records = next(upload, InvoiceRecordActivity.class, server);
        RecyclerView list = records.findViewById(R.id.rv_recyclerview_data);
        // Three are the two invoices already seeded, as the last test lists them, plus the new
        // one, which is shown first with no arrival and awaiting audit.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("发票号码：04400009", text(first, R.id.tv_number));
        assertEquals("价税合计：600.00", text(first, R.id.text_total));
        assertEquals("未到票", text(first, R.id.text_isArrivalTicket));
        assertEquals("审核中", text(first, R.id.tv_audit_state));
    }

    @Test
    public void invoiceFieldsAreCheckedInOrderAndADuplicateIsRefused() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The upload screen is built directly; only the login is needed for its request.
        UploadInvoiceActivity upload = Robolectric.buildActivity(UploadInvoiceActivity.class).setup().get();
        int before = server.records("invoices").size();
        click(upload.findViewById(R.id.but_drawmoney));
        // Each tap is refused at the first empty field, in order: number, tax, amount, then photo.
        assertEquals("请输入发票号码", ShadowToast.getTextOfLatestToast());
        fill(upload, R.id.et_invoice_name, "04400001");
        click(upload.findViewById(R.id.but_drawmoney));
        assertEquals("请输入发票税额", ShadowToast.getTextOfLatestToast());
        fill(upload, R.id.tax_amount, "58.25");
        click(upload.findViewById(R.id.but_drawmoney));
        assertEquals("请输入发票金额", ShadowToast.getTextOfLatestToast());
        fill(upload, R.id.ed_money, "1000.00");
        click(upload.findViewById(R.id.but_drawmoney));
        assertEquals("请完成图片拍照", ShadowToast.getTextOfLatestToast());

        // 04400001 is already among the agent's invoices, as the first row of the record test
        // shows, so the server refuses it.
        pick(upload, R.id.img_photo);
        click(upload.findViewById(R.id.but_drawmoney));
        server.awaitRequests();
        assertEquals("该发票号码已上传，请勿重复提交", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.records("invoices").size());
        // A refused upload adds no record and leaves the screen open.
        assertFalse(upload.isFinishing());
    }

    @Test
    public void invoiceRecordsShowTheirAuditStates() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        InvoiceRecordActivity records = Robolectric.buildActivity(InvoiceRecordActivity.class).setup().get();
        server.awaitRequests();
        RecyclerView list = records.findViewById(R.id.rv_recyclerview_data);
        // The agent's two seeded invoices are listed, the approved one first and the rejected one
        // second with its remark.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("发票号码：04400001", text(first, R.id.tv_number));
        assertEquals("税额：58.25", text(first, R.id.text_tax));
        assertEquals("提交时间：2025-03-03 10:00:00", text(first, R.id.text_commitTime));
        assertEquals("审核通过", text(first, R.id.tv_audit_state));
        View second = list.getChildAt(1);
        assertEquals("审核驳回", text(second, R.id.tv_audit_state));
        assertEquals("备注：发票抬头与公司名称不符", text(second, R.id.tv_state_of_the_tickets));

        // After the restart, the record list sends the user to the login screen.
        server.restart();
        records = Robolectric.buildActivity(InvoiceRecordActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }
}
