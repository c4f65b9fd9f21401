package com.veltavex.agentmanage.myagent;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.addpartner.NewlyIncreasedAccountActivity;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.pullUp;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My partner agents, ten a page: load more at the end of the list, pull down for page 1 again. */
@RunWith(RobolectricTestRunner.class)
public class MyAgentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in, taps 直签代理 on the Mine tab (shown to a head agent) and opens the screen it starts. */
    public static MyAgentActivity open(ServerRule server) throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        main.findViewById(R.id.btn_layout4).performClick();
        server.awaitRequests();
        View entry = main.findViewById(R.id.straight_to_signtheagency);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        // A MyLayout row runs its click 400 ms after the tap.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(400));
        server.awaitRequests();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAgentActivity.class.getName(), next.getComponent().getClassName());
        MyAgentActivity agents = Robolectric.buildActivity(MyAgentActivity.class, next).setup().get();
        server.awaitRequests();
        return agents;
    }

    @Test
    public void partnersComePageByPage() throws Exception {
        MyAgentActivity agents = open(server);
        ListView list = agents.findViewById(R.id.listview_myagent);
        assertEquals(10, list.getAdapter().getCount());
        View uncertified = list.getAdapter().getView(0, null, list);
        assertEquals("13800000002", text(uncertified, R.id.text_MerName));
        assertEquals("注册时间：2024-06-10", text(uncertified, R.id.text_corpTypeDesc));
        View company = list.getAdapter().getView(8, null, list);
        assertEquals("杭州百川网络有限公司", text(company, R.id.text_MerName));
        assertEquals("销售模式: 合作伙伴", text(company, R.id.text_corpTypeDesc));
        assertEquals("手机号码: 139****0107", text(company, R.id.text_phone));

        // At the end of the list a pull up loads page 2 below page 1.
        list.setSelection(9);
        shadowOf(agents.getMainLooper()).idle();
        pullUp((RefreshLayout) agents.findViewById(R.id.swipe_container));
        server.awaitRequests();
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("13900000110", text(list.getAdapter().getView(11, null, list), R.id.text_MerName));

        // A third page is empty: the rows stay and the app says there is no more.
        list.setSelection(11);
        shadowOf(agents.getMainLooper()).idle();
        pullUp((RefreshLayout) agents.findViewById(R.id.swipe_container));
        server.awaitRequests();
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());

        // 新增 opens the invitation screen.
        agents.findViewById(R.id.text_title_right).performClick();
        server.awaitRequests();
        assertEquals(NewlyIncreasedAccountActivity.class.getName(),
                shadowOf(agents).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        server.restart();
        Robolectric.buildActivity(MyAgentActivity.class).setup();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
