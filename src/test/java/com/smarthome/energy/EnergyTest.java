package com.smarthome.energy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static server.StandInServer.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.smarthome.ytsmart.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import unnamed.AppConfig;
import unnamed.EnergyInfo;
import unnamed.EnergyListInfo;

/** The energy list, a meter's charts and its info screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EnergyTest {
    @Rule
    public final StandInServer api = new StandInServer("gw1");

    @Before
    public void selectGateway() {
        AppConfig.serverAddress = "gw1";
    }

    private String post(String method, String form) throws Exception {
        return api.post("energyServlet", method, form);
    }

    /** The meter's gateway reports kwh used up to the given time. */
    private void report(String dev, String name, String time, double kwh) throws Exception {
        post("report", "dev_id=" + dev + "&dev_name=" + name + "&time=" + time + "&kwh=" + kwh);
    }

    /** A field of the meter as the server holds it. */
    private String saved(String key) {
        try {
            return new JSONObject(post("getDetailEng", "dev_id=m1")).getJSONObject("value").getString(key);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Intent withMeter(Class<?> screen, String dev, String name) {
        EnergyInfo info = new EnergyInfo();
        info.setDevId(dev);
        info.setDevName(name);
        return new Intent().setClassName("com.smarthome.ytsmart", screen.getName()).putExtra("energyinfo", info);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> rows(EnergyDetailActivity detail) {
        List<String> out = new ArrayList<>();
        for (EnergyListInfo row : EnergyDetailActivity.getDataList(detail)) {
            out.add(row.getTitle() + "=" + row.getData());
        }
        return out;
    }

    @Test
    public void listShowsMetersByConsumptionWithTheirTotal() throws Exception {
        report("m1", "Fridge", "2024-05-03 10:00", 1.25);
        report("m1", "Fridge", "2024-05-04 10:00", 2.5);
        report("m2", "Heater", "2024-05-03 10:00", 10);
        report("m3", "Lamp", "2024-05-03 10:00", 0.4);
        EnergyMainActivity main = Robolectric.buildActivity(EnergyMainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.energy_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            names[i] = text(row, R.id.energy_item_name) + " " + text(row, R.id.energy_item_value);
        }
        assertArrayEquals(new String[] {"Heater 10.0", "Fridge 3.75", "Lamp 0.4"}, names);
        assertEquals("14.15", text(main.getWindow().getDecorView(), R.id.txt_empty));

        // A row opens that meter's info screen.
        list.performItemClick(null, 1, 1);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(EnergyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", ((EnergyInfo) next.getSerializableExtra("energyinfo")).getDevId());

        // A pull to refresh shows the new readings in the rows, not only in the total.
        report("m1", "Fridge", "2024-05-05 10:00", 20);
        main.onRefresh();
        waitFor(() -> "23.75".equals(text(list.getAdapter().getView(0, null, list), R.id.energy_item_value)));
    }

    @Test
    public void dayAndMonthChartsHoldThePeriodsSums() throws Exception {
        report("m1", "Fridge", "2024-05-03 10:15", 1.25);
        report("m1", "Fridge", "2024-05-03 10:45", 0.5);
        report("m1", "Fridge", "2024-05-03 23:00", 2);
        report("m1", "Fridge", "2024-05-31 08:00", 0.1);
        report("m1", "Fridge", "2024-02-10 08:00", 4);
        EnergyDetailActivity detail = Robolectric.buildActivity(EnergyDetailActivity.class,
                withMeter(EnergyDetailActivity.class, "m1", "Fridge")).setup().get();
        waitFor(() -> EnergyDetailActivity.getChartData(detail) != null);

        // Newest day first and chosen; its chart holds the hours' sums.
        assertEquals(List.of("2024-05-31=0.1", "2024-05-03=3.75", "2024-02-10=4"), rows(detail));
        waitFor(() -> EnergyDetailActivity.getChartData(detail)[8] == 0.1);
        assertEquals(24, EnergyDetailActivity.getChartData(detail).length);

        detail.findViewById(R.id.electric_area_month).performClick();
        waitFor(() -> rows(detail).size() == 2 && EnergyDetailActivity.getChartData(detail).length == 31);
        assertEquals(List.of("2024-05=3.85", "2024-02=4"), rows(detail));
        double[] may = EnergyDetailActivity.getChartData(detail);
        assertEquals(3.75, may[2], 1e-9);
        assertEquals(0.1, may[30], 1e-9);

        // Another month's row charts that month: February 2024 has 29 days.
        EnergyDetailActivity.getMonthPullDown(detail).getListView().performItemClick(null, 1, 1);
        waitFor(() -> EnergyDetailActivity.getChartData(detail).length == 29);
        assertEquals(4.0, EnergyDetailActivity.getChartData(detail)[9], 1e-9);
    }

    @Test
    public void olderPeriodsArePagedInAndWeeksSortByNumber() throws Exception {
        for (int day = 1; day <= 12; day++) {
            report("m1", "Fridge", String.format("2024-03-%02d 12:00", day), day);
        }
        EnergyDetailActivity detail = Robolectric.buildActivity(EnergyDetailActivity.class,
                withMeter(EnergyDetailActivity.class, "m1", "Fridge")).setup().get();
        waitFor(() -> rows(detail).size() == 10);
        assertEquals("2024-03-12=12", rows(detail).get(0));

        // The footer asks for the next page, which goes below; a third ask sends nothing.
        ListView days = EnergyDetailActivity.getDayPullDown(detail).getListView();
        View footer = days.getAdapter().getView(days.getAdapter().getCount() - 1, null, days);
        footer.performClick();
        waitFor(() -> rows(detail).size() == 12);
        assertEquals("2024-03-01=1", rows(detail).get(11));
        footer.performClick();
        assertEquals("没有更多记录了!", ShadowToast.getTextOfLatestToast());
        assertEquals(12, rows(detail).size());

        // March 1-3, 4-10 and 11-12 are weeks 9, 10 and 11 of 2024: newest first by number, not as text.
        detail.findViewById(R.id.electric_area_week).performClick();
        waitFor(() -> rows(detail).size() == 3);
        assertEquals(List.of("2024-11=23", "2024-10=49", "2024-9=6"), rows(detail));
    }

    private EnergyInfoActivity openInfo() throws Exception {
        EnergyInfoActivity info = Robolectric.buildActivity(EnergyInfoActivity.class,
                withMeter(EnergyInfoActivity.class, "m1", "Fridge")).setup().get();
        waitFor(() -> text(info.getWindow().getDecorView(), R.id.txt_total).length() > 0);
        return info;
    }

    private static void edit(EnergyInfoActivity info, int id, String value) {
        ((EditText) info.findViewById(id)).setText(value);
    }

    @Test
    public void infoEditIsSavedAndReadBack() throws Exception {
        report("m1", "Fridge", "2024-05-03 10:00", 1.25);
        EnergyInfoActivity info = openInfo();
        assertEquals("1.25", text(info.getWindow().getDecorView(), R.id.txt_total));
        info.findViewById(R.id.img_detail).performClick();
        assertEquals(EnergyDetailActivity.class.getName(), Shadows.shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        info.findViewById(R.id.edit_icon).performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.edit_panel).getVisibility());
        edit(info, R.id.nickname_edit, "Acme");
        edit(info, R.id.price_edit, "F-200");
        edit(info, R.id.amount_edit, "150");
        edit(info, R.id.location_edit, "Kitchen");
        edit(info, R.id.remark_edit, "Defrost in May");
        info.findViewById(R.id.txt_save).performClick();
        waitFor(() -> "Acme".equals(saved("brand")));

        EnergyInfoActivity again = openInfo();
        View shown = again.getWindow().getDecorView();
        assertEquals("Acme", text(shown, R.id.txt_userType));
        assertEquals("F-200", text(shown, R.id.txt_userDate));
        assertEquals(150, Double.parseDouble(text(shown, R.id.txt_unit)), 1e-9);
        assertEquals("Kitchen", text(shown, R.id.txt_userPrice));
        assertEquals("Defrost in May", text(shown, R.id.txt_userAmount));
    }

    @Test
    public void anEmptyAmountClearsItAndATooLargeOneIsNotSent() throws Exception {
        report("m1", "Fridge", "2024-05-03 10:00", 1.25);
        post("updateDev", "dev_id=m1&brand=Acme&model=F-200&power=150&useTime=Kitchen&note=");
        EnergyInfoActivity info = openInfo();
        info.findViewById(R.id.edit_icon).performClick();
        edit(info, R.id.amount_edit, "1000000");
        info.findViewById(R.id.txt_save).performClick();
        assertEquals(info.getString(R.string.energy_save_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, info.findViewById(R.id.edit_panel).getVisibility());
        assertEquals("150", saved("power"));

        edit(info, R.id.amount_edit, "");
        info.findViewById(R.id.txt_save).performClick();
        waitFor(() -> saved("power").isEmpty());
        assertEquals("Acme", saved("brand"));
        assertEquals("", text(openInfo().getWindow().getDecorView(), R.id.txt_unit));

        // A lone point is no number either: it clears the amount as an empty field does.
        post("updateDev", "dev_id=m1&brand=Acme&model=F-200&power=150&useTime=Kitchen&note=");
        EnergyInfoActivity point = openInfo();
        point.findViewById(R.id.edit_icon).performClick();
        edit(point, R.id.amount_edit, ".");
        point.findViewById(R.id.txt_save).performClick();
        waitFor(() -> saved("power").isEmpty());
    }
}
