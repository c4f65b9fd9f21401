/*
 * Robolectric tests of the sub-agent list for permission management, plus two helpers other tests
 * in the package share. logIn goes through LoginTest and drops the main screen it starts; tap
 * clicks and then drains the main looper. The list tests cover the first load, a search whose
 * result is fed back by hand, opening a row's permissions, the change record link, the empty case
 * and a missing session. The last test hosts the two agent fragments in a bare FragmentActivity,
 * since no other class opens them.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.partnerpolicy.PartnerSearchActivity;
import com.veltavex.extend.entity.MyAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** List sub-agents for permission management; the two agent-list fragments started on their own. */
@RunWith(RobolectricTestRunner.class)
public class PowerManageTest {

    /**
     * A stub server for each test; which user logs in decides the data the list gets.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in through the login screen and forgets the main screen it starts. */
    static void logIn(ServerRule server, String user) throws Exception {
        // Drops the main screen the login started, so later getNextStartedActivity calls return
        // what the test's own screens start.
        shadowOf(LoginTest.logIn(server, user, "abc123")).clearNextStartedActivities();
    }

    /** Clicks and runs the main looper, which lets the next bound click through (ButterKnife debounces). */
    static void tap(View view) {
        view.performClick();
        // Runs what the click posted before the next check or tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in, builds the list screen, and waits for its first page before returning it.
     */
    private PowerManageActivity open(String user) throws Exception {
        logIn(server, user);
        PowerManageActivity screen = Robolectric.buildActivity(PowerManageActivity.class).setup().get();
        server.awaitRequests();
        return screen;
    }

    /**
     * The list is not laid out on its own here. Measuring and laying it out at a fixed 720x1280
     * places the rows, and findViewByPosition returns null for rows that have not been placed. It
     * runs again on each call because a reload replaces the rows.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void subAgentsAreListedSearchedAndOpenTheirPermissions() throws Exception {
        PowerManageActivity screen = open("13800000001");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // certified sub-agents only (auditstatus Y): not the uncertified 李四
        assertEquals(8, list.getAdapter().getItemCount());
        // Row 0 is agent 10003 with its phone number, and row 1 shows its legal representative
        // line.
        assertEquals("王五", text(row(list, 0), R.id.tv_name));
        assertEquals("手机号码: 13800000003", text(row(list, 0), R.id.tv_phone_number));
        assertEquals("法人代表: 陈明", text(row(list, 1), R.id.tv_legal_person));
        // A non-empty list keeps the empty view hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.linear_empty).getVisibility());

        // The search screen's keyword reloads the first page with the matching agents only.
        tap(screen.findViewById(R.id.ll_search));
        Intent searchIntent = shadowOf(screen).getNextStartedActivity();
        PartnerSearchActivity search = Robolectric.buildActivity(PartnerSearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("王");
        tap(search.findViewById(R.id.text_title_right));
        // Robolectric does not pass a result between separately built activities, so the search
        // screen's result code and intent are handed back with receiveResult, and the list reloads
        // from the server.
        shadowOf(screen).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // The keyword 王 leaves a single row, agent 10003.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("王五", text(row(list, 0), R.id.tv_name));

        // A row's tv_allocation starts the power choice with the agent under the key "myagent",
        // which differs from the "myAgent" key CommitPowerActivity's intent uses.
        tap(row(list, 0).findViewById(R.id.tv_allocation));
        Intent choose = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChoosePowerActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(10003, ((MyAgent) choose.getSerializableExtra("myagent")).getAgentId());

        // The title's right text opens the change record list.
        tap(screen.findViewById(R.id.text_title_right));
        assertEquals(ChangeRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAgentWithoutSubAgentsSeesTheEmptyView() throws Exception {
        // User 13800000004 has no sub-agents: zero rows, the empty view shown, the refresh layout
        // hidden, and the end-of-list toast.
        PowerManageActivity screen = open("13800000004");
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutASessionTheListSendsToLogin() throws Exception {
        // With no login, loading the list sends the user to the login screen.
        PowerManageActivity screen = Robolectric.buildActivity(PowerManageActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opened by no other class: each fragment is started in a plain host. */
    private static ListView host(Fragment fragment) {
        // commitNow adds the fragment immediately, so getView is non-null on the next line; a
        // plain commit would leave the add pending.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.listview_agent);
    }

    @Test
    public void theAgentFragmentsListPersonalAndCompanyAgents() throws Exception {
        logIn(server, "13800000001");
        PersonalAgentFragment personal = new PersonalAgentFragment();
        ListView agents = host(personal);
        // The fragment loads after it is added, so the rows are counted only after this wait.
        server.awaitRequests();
        assertEquals(5, agents.getAdapter().getCount());
        // getView with a null convertView builds row 0 from the adapter without laying the list
        // out.
        View first = agents.getAdapter().getView(0, null, agents);
        assertEquals("王五", text(first, R.id.text_MerName));
        assertEquals("建立时间: 2024-08-20", text(first, R.id.text_legalName));
        // Clicking position 0 starts the power choice through the host activity, carrying agent
        // 10003 under "myagent".
        agents.performItemClick(first, 0, 0);
        Intent choose = shadowOf(personal.getActivity()).getNextStartedActivity();
        assertEquals(10003, ((MyAgent) choose.getSerializableExtra("myagent")).getAgentId());

        CompanyAgentFragment company = new CompanyAgentFragment();
        ListView companies = host(company);
        server.awaitRequests();
        // The company fragment lists three agents, and the first row shows the company name.
        assertEquals(3, companies.getAdapter().getCount());
        assertEquals("深圳市华联商贸有限公司", text(companies.getAdapter().getView(0, null, companies), R.id.text_MerName));
    }
}
