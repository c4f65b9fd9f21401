/*
 * Walks the three-level area picker, province to city to district, first from the address field of
 * OpenMposThirdActivity and then from a company-agent entry. Each level is started from the Intent
 * the previous screen fired, and the picked Province or Area travels to it as a serializable
 * extra. Each list finishes once a row is tapped. The district pick writes the joined area text
 * and the numeric ids to SharedPrefs. The picker's type extra decides whether the text goes under
 * the ordinary area key or the company-agent one.
 */
package com.veltavex.agentmanage.citypicker;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.openmpos.MposSteps;
import com.veltavex.agentmanage.openmpos.OpenMposThirdActivity;
import com.veltavex.extend.entity.Area;
import com.veltavex.extend.entity.Province;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.openmpos.MposSteps.click;
import static com.veltavex.agentmanage.openmpos.MposSteps.next;
import static com.veltavex.agentmanage.openmpos.MposSteps.open;
import static com.veltavex.agentmanage.openmpos.MposSteps.rows;
import static com.veltavex.agentmanage.openmpos.MposSteps.tapRow;
import static com.veltavex.agentmanage.openmpos.MposSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pick a province, then one of its cities, then one of that city's districts. */
@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The Robolectric application context, used both to build the Intents and to read the stored
     * preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void provinceCityAndDistrictFillTheInstallAddress() throws Exception {
        MposSteps.logIn(server, "13800000001");
        ActivityController<OpenMposThirdActivity> form = open(server, new Intent(app, OpenMposThirdActivity.class)
                .putExtra("type", "1").putExtra("custId", "3"), OpenMposThirdActivity.class);
        OpenMposThirdActivity third = form.get();
        // Tapping the address field is what starts ProvinceActivity, and next reads that started
        // Intent back.
        click(third, R.id.edit_addres);

        ProvinceActivity provinces = open(server, next(third), ProvinceActivity.class).get();
        assertEquals("选择省份", text(provinces, R.id.text_title_center));
        RecyclerView list = provinces.findViewById(R.id.rv);
        assertEquals(Arrays.asList("北京市", "广东省", "湖北省", "上海市"), rows(list));
        // Picking a province finishes the list instead of leaving it on the back stack.
        tapRow(list, "湖北省");
        assertTrue(provinces.isFinishing());

        Intent city = next(provinces);
        // The city level gets the picked Province through the serializable "province" extra, so
        // its name is checked there.
        assertEquals("湖北省", ((Province) city.getSerializableExtra("province")).getProvinceName());
        CityActivity cities = open(server, city, CityActivity.class).get();
        assertEquals("选择城市", text(cities, R.id.text_title_center));
        assertEquals(Arrays.asList("黄石市", "武汉市"), rows(cities.findViewById(R.id.rv)));
        tapRow(cities.findViewById(R.id.rv), "武汉市");
        assertTrue(cities.isFinishing());

        Intent district = next(cities);
        // The district level is handed an Area whose city is the one just tapped, under the "area"
        // extra.
        assertEquals("武汉市", ((Area) district.getSerializableExtra("area")).getCity().getCityName());
        DistrictActivity districts = open(server, district, DistrictActivity.class).get();
        assertEquals("选择县区", text(districts, R.id.text_title_center));
        assertEquals(Arrays.asList("洪山区", "武昌区"), rows(districts.findViewById(R.id.rv)));
        tapRow(districts.findViewById(R.id.rv), "洪山区");
        assertTrue(districts.isFinishing());
        // The area is stored as the province, city and district names joined by single spaces. The
        // three ids are stored as ints and read here with a default of 0, so an unwritten key
        // would read 0.
        assertEquals("湖北省 武汉市 洪山区", SharedPrefs.getPref(app, SharedPrefs.areaKey, ""));
        assertEquals(42, SharedPrefs.getPref(app, SharedPrefs.provIdKey, 0));
        assertEquals(4201, SharedPrefs.getPref(app, SharedPrefs.cityIdKey, 0));
        assertEquals(420111, SharedPrefs.getPref(app, SharedPrefs.districtIdKey, 0));

        // Back on the address step the area shows, and the merchant name starts with the city.
        form.pause().resume();
        // The form is paused and resumed rather than sent a result, so it must take the area from
        // the stored preferences when it resumes.
        assertEquals("湖北省 武汉市 洪山区", text(third, R.id.edit_addres));
        assertEquals("武汉市", text(third, R.id.text_busName));
    }

    /**
     * Starts the picker directly with type "companyagent" and no login, then checks the district
     * list for the chosen city.
     */
    @Test
    public void aCompanyAgentsAreaIsKeptApartAndBackLeavesItUnchanged() throws Exception {
        // The add-partner company-agent form opens the picker with its type.
        ProvinceActivity provinces = open(server, new Intent(app, ProvinceActivity.class).putExtra("type", "companyagent"),
                ProvinceActivity.class).get();
        tapRow(provinces.findViewById(R.id.rv), "广东省");
        CityActivity cities = open(server, next(provinces), CityActivity.class).get();
        tapRow(cities.findViewById(R.id.rv), "深圳市");
        Intent district = next(cities);
        DistrictActivity districts = open(server, district, DistrictActivity.class).get();
        assertEquals(Arrays.asList("福田区", "南山区"), rows(districts.findViewById(R.id.rv)));

        // Back closes the list and stores nothing.
        click(districts, R.id.image_title_back);
        // Back on the district list finishes it and leaves the company-agent key at its empty
        // default.
        assertTrue(districts.isFinishing());
        assertEquals("", SharedPrefs.getPref(app, SharedPrefs.comAgentAreaKey, ""));

        // The same district Intent reopens the list for a second try.
        districts = open(server, district, DistrictActivity.class).get();
        tapRow(districts.findViewById(R.id.rv), "南山区");
        // With the company-agent type the text goes to comAgentAreaKey and areaKey stays empty,
        // but the district id is still written to the shared districtIdKey.
        assertEquals("广东省 深圳市 南山区", SharedPrefs.getPref(app, SharedPrefs.comAgentAreaKey, ""));
        assertEquals("", SharedPrefs.getPref(app, SharedPrefs.areaKey, ""));
        assertEquals(440305, SharedPrefs.getPref(app, SharedPrefs.districtIdKey, 0));
    }
}
