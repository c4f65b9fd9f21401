/*
 * Tests the merchant phone and credit-card verification screens against the stub server, after a
 * login that runs before each test. Each test builds a screen with the merchant's name, ID number
 * and customer id as extras and drains the screen's requests. It then fills fields and taps the
 * commit button, checking the error row, the toast, the stored merchant flags and the finishing
 * result code. The phone screen finishes with 100 and the card screen with 101. Merchant 3001
 * passes with the right numbers, while merchant 3004 has used up its attempts, which hides the
 * switch and retry buttons.
 */
package com.veltavex.agentmanage.opentrapos;

import android.content.Intent;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.click;
import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.fill;
import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.merchant;
import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verify the merchant's phone number; verify the merchant's credit card. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void logIn() throws Exception {
        // Because this runs before every test, each screen is built with a session and granted
        // permissions.
        LoginTest.logIn(server, "13800000001", "abc123");
        OnboardingSteps.allowCameraAndStorage();
    }

    /** The extras the screens hand each other: the merchant's name, ID number and id. */
    private static Intent merchantExtras(String custId, String name, String idCard) {
        // Both screens read these three keys, and the switch test checks that custId and
        // accountName come out of the phone screen unchanged.
        return new Intent().putExtra("accountName", name).putExtra("idCard", idCard).putExtra("custId", custId);
    }

    @Test
    public void theMerchantsOwnPhoneNumberPassesAfterAWrongOne() throws Exception {
        PhoneVerificaActivity phone = Robolectric.buildActivity(PhoneVerificaActivity.class,
                merchantExtras("3001", "周一", "110101198001011234")).setup().get();
        // Drains the requests the screen sends on setup before its fields are read.
        server.awaitRequests();
        assertEquals("商户手机号认证", text(phone, R.id.text_title_center));
        assertEquals("周一", text(phone, R.id.text_merchantName));

        fill(phone, R.id.edit_phone, "13900000019");
        click(phone, R.id.button_CommitVerifica);
        server.awaitRequests();
        // A number not registered to the merchant leaves the screen open, shows the error row and
        // relabels the button for a retry; the stored mobileFlag stays "0".
        assertEquals("手机号认证失败：该手机号不是商户本人实名登记的号码", text(phone, R.id.text_errorMess));
        assertEquals(View.VISIBLE, phone.findViewById(R.id.lienar_Error).getVisibility());
        assertEquals("再次认证", text(phone, R.id.button_CommitVerifica));
        assertEquals("0", merchant(server, 3001).get("mobileFlag").getAsString());

        // This spaced form of 13900000011 passes, so spaces in the number are accepted.
        fill(phone, R.id.edit_phone, "139 0000 0011");
        click(phone, R.id.button_CommitVerifica);
        server.awaitRequests();
        assertEquals("手机号认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", merchant(server, 3001).get("mobileFlag").getAsString());
        // Success sets the stored flag to "1" and finishes the screen with result code 100.
        assertEquals(100, shadowOf(phone).getResultCode());
        assertTrue(phone.isFinishing());
    }

    @Test
    public void theMerchantsCreditCardPassesWithItsReservedPhone() throws Exception {
        CardVerificaActivity card = Robolectric.buildActivity(CardVerificaActivity.class,
                merchantExtras("3001", "周一", "110101198001011234")).setup().get();
        server.awaitRequests();
        assertEquals("商户信用卡认证", text(card, R.id.text_title_center));

        // The second try changes only the phone, so the first failure comes from the reserved
        // number 13900000012; the spaced card number itself is accepted.
        fill(card, R.id.edit_CardNum, "6258 0000 0000 3011");
        fill(card, R.id.edit_phone, "13900000012");
        click(card, R.id.button_CommitVerifica);
        server.awaitRequests();
        assertEquals("信用卡认证失败：卡号或银行预留手机号与商户身份不符", text(card, R.id.text_errorMess));
        assertEquals(View.VISIBLE, card.findViewById(R.id.linear_error).getVisibility());

        fill(card, R.id.edit_phone, "13900000011");
        click(card, R.id.button_CommitVerifica);
        server.awaitRequests();
        assertEquals("信用卡认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", merchant(server, 3001).get("bankCardFlag").getAsString());
        // Card success finishes with 101, the same code the phone screen uses as its request code
        // when it starts this screen.
        assertEquals(101, shadowOf(card).getResultCode());
        assertTrue(card.isFinishing());
    }

    @Test
    public void wrongInputAndUsedUpAttempts() throws Exception {
        CardVerificaActivity card = Robolectric.buildActivity(CardVerificaActivity.class,
                merchantExtras("3004", "王四", "110101198404041234")).setup().get();
        server.awaitRequests();
        // The phone check is used up for this merchant, so the card screen offers no switch to it.
        assertEquals(View.GONE, card.findViewById(R.id.button_PhoneVerifica).getVisibility());
        click(card, R.id.button_CommitVerifica);
        // The input checks stop before any request is sent: an empty card number, then a
        // seven-digit phone, each give a toast, so no awaitRequests is needed.
        assertEquals("请输入信用卡号！", ShadowToast.getTextOfLatestToast());
        fill(card, R.id.edit_CardNum, "6258000000003014");
        fill(card, R.id.edit_phone, "1390000");
        click(card, R.id.button_CommitVerifica);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());

        // A wrong card on its last attempt: the retry button goes.
        fill(card, R.id.edit_phone, "13900000011");
        click(card, R.id.button_CommitVerifica);
        server.awaitRequests();
        // On the last attempt a failure hides the commit button instead of relabelling it, and the
        // screen stays open.
        assertEquals(View.GONE, card.findViewById(R.id.button_CommitVerifica).getVisibility());
        assertFalse(card.isFinishing());

        // The phone screen, opened from it, hides its card switch the same way, and both hand on the merchant.
        PhoneVerificaActivity phone = Robolectric.buildActivity(PhoneVerificaActivity.class,
                merchantExtras("3004", "王四", "110101198404041234")).setup().get();
        server.awaitRequests();
        assertEquals(View.GONE, phone.findViewById(R.id.button_cardVerifica).getVisibility());
        // Entering the merchant from the phone screen sets result code 100 even though no check
        // has passed.
        click(phone, R.id.button_IntoMer);
        assertEquals(100, shadowOf(phone).getResultCode());
    }

    @Test
    public void eachScreenSwitchesToTheOtherWithTheMerchant() throws Exception {
        PhoneVerificaActivity phone = Robolectric.buildActivity(PhoneVerificaActivity.class,
                merchantExtras("3001", "周一", "110101198001011234")).setup().get();
        server.awaitRequests();
        click(phone, R.id.button_cardVerifica);
        // The card screen is started for a result with request code 101 and carries custId and
        // accountName along.
        ShadowActivity.IntentForResult card = shadowOf(phone).getNextStartedActivityForResult();
        assertEquals(CardVerificaActivity.class.getName(), card.intent.getComponent().getClassName());
        assertEquals(101, card.requestCode);
        assertEquals("3001", card.intent.getStringExtra("custId"));
        assertEquals("周一", card.intent.getStringExtra("accountName"));

        // Coming back from the card screen closes the phone screen with its result.
        shadowOf(phone).receiveResult(card.intent, 101, null);
        assertEquals(100, shadowOf(phone).getResultCode());
        assertTrue(phone.isFinishing());
    }
}
