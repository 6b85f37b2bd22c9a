/*
 * Builds and sends POST requests for employee daily summaries and monthly plans. Each of the four
 * methods puts its arguments into a string map under fixed keys and turns that map into a body
 * with toBody. It then wraps the endpoint in an OkHttpAsyncRequest together with the parser for
 * that endpoint and this object. The caller's tag goes into the request unchanged, and the
 * subscriber given to the constructor is handed to the base class.
 */
package com.ixsanex.logic.plan.logic;

import com.ixsanex.frame.logic.BaseOkHttpLogic;
import com.ixsanex.frame.net.OkHttpAsyncRequest;
import com.ixsanex.logic.plan.parser.EmployeeDaySummaryDetailParser;
import com.ixsanex.logic.plan.parser.EmployeeDaySummaryListParser;
import com.ixsanex.logic.plan.parser.EmployeeMonthPlanDetailParser;
import com.ixsanex.logic.plan.parser.EmployeeMonthPlanListParser;
import com.ixsanex.util.Constants;

import java.util.HashMap;
import java.util.Map;

public class PlanLogic extends BaseOkHttpLogic {

    /**
     * The subscriber goes straight to BaseOkHttpLogic; this class keeps no fields of its own.
     */
    public PlanLogic(Object subscriber) {
        super(subscriber);
    }

    /**
     * All five arguments go into the map as given; HashMap accepts null values, so a missing
     * argument reaches toBody instead of failing here.
     */
    public void getEmployeeDaySummaryList(int tag, String day, String shopId, String timestamp, String operationType, String pageSize) {
        String url = Constants.GET_EMPLOYEE_DAY_SUMMARY_LIST;

        Map<String, String> map = new HashMap<>();
        map.put("day", day);
        map.put("shopId", shopId);
        map.put("timestamp", timestamp);
        map.put("operationType", operationType);
        map.put("pageSize", pageSize);

        String body = toBody(map, null);

        // Each call builds a fresh parser and request, so no parser state is shared between calls.
        OkHttpAsyncRequest request =
                new OkHttpAsyncRequest(tag, url, new EmployeeDaySummaryListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Sends a single key, summarizeId; the request pairs this endpoint with its own detail parser,
     * so the two must be changed together.
     */
    public void getEmployeeDaySummaryDetail(int tag, String summarizeId) {
        String url = Constants.GET_EMPLOYEE_DAY_SUMMARY_DETAIL;

        Map<String, String> map = new HashMap<>();
        map.put("summarizeId", summarizeId);

        String body = toBody(map, null);

        OkHttpAsyncRequest request =
                new OkHttpAsyncRequest(tag, url, new EmployeeDaySummaryDetailParser(), this);
        sendRequestForPost(request, url, body,true);
    }

    /**
     * Same shape as the day summary list, except that the period key is month instead of day.
     */
    public void getEmployeeMonthPlanList(int tag, String month, String shopId, String timestamp, String operationType, String pageSize) {
        String url = Constants.GET_EMPLOYEE_MONTH_PLAN_LIST;

        Map<String, String> map = new HashMap<>();
        map.put("month", month);
        map.put("shopId", shopId);
        map.put("timestamp", timestamp);
        map.put("operationType", operationType);
        map.put("pageSize", pageSize);

        String body = toBody(map, null);

        OkHttpAsyncRequest request =
                new OkHttpAsyncRequest(tag, url, new EmployeeMonthPlanListParser(), this);
        sendRequestForPost(request, url, body,true);
    }

    /**
     * Fetches one monthly plan by planId, using the same body and send steps as the other three
     * methods.
     */
    public void getEmployeeMonthPlanDetail(int tag, String planId) {
        String url = Constants.GET_EMPLOYEE_MONTH_PLAN_DETAIL;

        Map<String, String> map = new HashMap<>();
        map.put("planId", planId);

        String body = toBody(map, null);

        OkHttpAsyncRequest request =
                new OkHttpAsyncRequest(tag, url, new EmployeeMonthPlanDetailParser(), this);
        sendRequestForPost(request, url, body,true);
    }
}
