// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One POST as a handler sees it: the path relative to "/umer/webService/", the string fields (from
 * the JSON body, or the text parts of a multipart body) and the uploaded files by part name.
 */
public class ShopRequest {

    /** One file part of a multipart body. */
    public static class UploadedFile {
        private final String name;
        private final String filename;
        private final String contentType;
        private final byte[] bytes;

        public UploadedFile(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String getName() {
            return name;
        }

        public String getFilename() {
            return filename;
        }

        public String getContentType() {
            return contentType;
        }

        public byte[] getBytes() {
            return bytes;
        }
    }

    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<UploadedFile>> files = new LinkedHashMap<>();

    public ShopRequest(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** The field's value, or null when the body left it out. */
    public String param(String name) {
        return params.get(name);
    }

    /** The field's value, or the fallback when it is missing or empty. */
    public String param(String name, String fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The field's trimmed value; a missing or empty field fails with the given message. */
    public String require(String name, String failureDesc) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ShopFailure(failureDesc);
        }
        return value.trim();
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The first file sent under that part name, or null. */
    public UploadedFile file(String name) {
        List<UploadedFile> list = files.get(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** Every file sent under that part name (a List<File> is sent as several parts of one name). */
    public List<UploadedFile> files(String name) {
        List<UploadedFile> list = files.get(name);
        return list == null ? Collections.<UploadedFile>emptyList() : Collections.unmodifiableList(list);
    }

    public Map<String, List<UploadedFile>> files() {
        return Collections.unmodifiableMap(files);
    }

    void putParam(String name, String value) {
        if (name != null && value != null) {
            params.put(name, value);
        }
    }

    void addFile(UploadedFile file) {
        List<UploadedFile> list = files.get(file.getName());
        if (list == null) {
            list = new ArrayList<>();
            files.put(file.getName(), list);
        }
        list.add(file);
    }
}
