/*
 * Sends the project requests: each public method fills a string map of form fields and posts it
 * asynchronously through inherited sending methods. Most calls turn the map into a body with
 * toBody. The add and edit calls instead sign the map and send it with a list of files. Every
 * request carries the caller's tag, an endpoint from Constants, a parser matched to the expected
 * reply, and this object, and every send passes true as its last flag.
 */
package com.ixsanex.logic.project.logic;

import com.ixsanex.frame.logic.BaseOkHttpLogic;
import com.ixsanex.frame.net.OkHttpAsyncRequest;
import com.ixsanex.frame.parser.SimpleJsonParser;
import com.ixsanex.logic.project.parser.CategoryParser;
import com.ixsanex.logic.home.parser.CustomerTotalNumParser;
import com.ixsanex.logic.project.parser.PerformanceListParser;
import com.ixsanex.logic.project.parser.PopularizingRateListListParser;
import com.ixsanex.logic.project.parser.ProjectDetailsParser;
import com.ixsanex.logic.project.parser.ProjectListParser;
import com.ixsanex.logic.project.parser.SelectPicParser;
import com.ixsanex.util.Constants;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectLogic extends BaseOkHttpLogic {
    /**
     * The subscriber goes straight to the base class. This class keeps no fields of its own, so
     * its methods can be called in any order and more than once.
     */
    public ProjectLogic(Object subscriber) {
        super(subscriber);
    }

    /**
     * Posts an empty parameter map. CategoryParser turns the reply into a list of CategoryBean.
     */
    public void getCategory(int tag) {
        String url = Constants.CATEGORY_LIST;
        Map<String, String> map = new HashMap<>();
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CategoryParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Creates a project: the text fields go into the map, and the files are sent alongside them
     * through sendRequestForPostWithFile rather than a prebuilt body. SimpleJsonParser handles the
     * reply.
     */
    public void addProject(int tag, String businessId, String shopIds, String projectName, String groupNo, String unitPrice, String coursePrice, String courseRemark
            , String duration, String description, String applyPerson, String brand, String noticeMatters, String picIds, List<File> files) {
        String url = Constants.ADD_PROJECT;
        Map<String, String> map = new HashMap<>();
        map.put("businessId", businessId);
        map.put("shopIds", shopIds);
        map.put("projectName", projectName);
        map.put("groupNo", groupNo);
        map.put("unitPrice", unitPrice);
        map.put("coursePrice", coursePrice);
        map.put("courseRemark", courseRemark);
        map.put("duration", duration);
        map.put("description", description);
        map.put("applyPerson", applyPerson);
        map.put("brand", brand);
        map.put("noticeMatters", noticeMatters);
        map.put("picIds", picIds);
        // The signature is computed from the map before "sign" is put into it, so its own value is
        // never part of its input. Moving the put above this line would change the signed content.
        // The result is upper-cased before sending.
        String sign = getSignContent(map).toUpperCase();
        map.put("sign", sign);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        // The signed map is passed as it is, not through toBody.
        sendRequestForPostWithFile(request, url, map, null, files, true);
    }

    /**
     * Fetches projects for a shop filtered by name and group; timestamp and operationType are sent
     * unchanged. pageSize is the only int and becomes text here, for example 20 becomes "20".
     * ProjectListParser builds the ProjectBean list.
     */
    public void getProjectList(int tag, String shopId, String projectName, String groupNo, String timestamp, String operationType, int pageSize) {
        String url = Constants.GET_PROJECT;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("projectName", projectName);
        map.put("groupNo", groupNo);
        map.put("timestamp", timestamp);
        map.put("operationType", operationType);
        map.put("pageSize", String.valueOf(pageSize));
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new ProjectListParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /**
     * Sends only the id; SimpleJsonParser handles the reply, as it does for add, edit and copy.
     */
    public void deleteProject(int tag, String id) {
        String url = Constants.DELETE_PROJECT;
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Edits the project with this id. It sends the same descriptive fields as addProject, minus
     * businessId and shopIds, plus fileUuid, delPicId and picCount, and uploads the files in the
     * same request.
     */
    public void editProject(int tag, String id,String projectName, String groupNo, String unitPrice, String coursePrice, String courseRemark
            , String duration, String description, String applyPerson, String brand, String noticeMatters, String fileUuid,String delPicId,
                            String picCount,  String picIds, List<File> files) {
        String url = Constants.EDIT_PROJECT;
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("projectName", projectName);
        map.put("groupNo", groupNo);
        map.put("unitPrice", unitPrice);
        map.put("coursePrice", coursePrice);
        map.put("courseRemark", courseRemark);
        map.put("duration", duration);
        map.put("description", description);
        map.put("applyPerson", applyPerson);
        map.put("brand", brand);
        map.put("noticeMatters", noticeMatters);
        map.put("fileUuid", fileUuid);
        map.put("delPicId", delPicId);
        map.put("picCount", picCount);
        map.put("picIds", picIds);
        // Same order as addProject: the fifteen entries above are in the map when the signature is
        // taken, and "sign" is added only afterwards.
        String sign = getSignContent(map).toUpperCase();
        map.put("sign", sign);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPostWithFile(request, url, map, null, files, true);
    }
    /**
     * ProjectDetailsParser parses the reply for this single id.
     */
    public void getProjectDetails(int tag,String id) {
        String url = Constants.GET_PROJECT_DETAILS;
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new ProjectDetailsParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /**
     * Looks pictures up by groupNo, not by project id. SelectPicParser turns the reply into a
     * SelectPicBean list.
     */
    public void getProjectPhoto(int tag,String groupNo) {
        String url = Constants.GET_PROJECT_PHOTOP;
        Map<String, String> map = new HashMap<>();
        map.put("groupNo", groupNo);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SelectPicParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /**
     * projectIds is sent as one string, so any joining of several ids happens before this call.
     */
    public void copyProject(int tag,String businessId,String shopId,String projectIds) {
        String url = Constants.COPY_PROJECT;
        Map<String, String> map = new HashMap<>();
        map.put("businessId", businessId);
        map.put("shopId", shopId);
        map.put("projectIds", projectIds);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * monthTime is sent unchanged, and PerformanceListParser fills PerformanceList beans from the
     * reply.
     */
    public void getPerformanceList(int tag, String shopId, String monthTime) {
        String url = Constants.performanceList;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("monthTime", monthTime);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new PerformanceListParser(),this);
        sendRequestForPost(request, url, body, true);
    }
    /**
     * PopularizingRateListListParser turns the reply into a list of PopularizingRateLis.
     */
    public void getPopularizingRateList(int tag, String shopId) {
        String url = Constants.popularizingRateList;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new PopularizingRateListListParser(),this);
        sendRequestForPost(request, url, body, true);
    }
    /**
     * Uses CustomerTotalNumParser from the home package, so a change to that parser also changes
     * what this call delivers.
     */
    public void getCustomerTotalNum(int tag, String shopId) {
        String url = Constants.customerTotalNum;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerTotalNumParser(),this);
        sendRequestForPost(request, url, body, true);
    }
}
