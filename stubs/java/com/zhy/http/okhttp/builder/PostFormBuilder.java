/*
 * Stand-in for com.zhy.http.okhttp.builder.PostFormBuilder of okhttputils (not served by Maven
 * Central): a form POST (multipart when a file is added), built as an okhttp3 request.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {

	private String url;
	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private final List<Object[]> files = new ArrayList<Object[]>();

	public PostFormBuilder url(String url) {
		this.url = url;
		return this;
	}

	public PostFormBuilder addHeader(String key, String value) {
		headers.put(key, value);
		return this;
	}

	public PostFormBuilder addParams(String key, String value) {
		params.put(key, value);
		return this;
	}

	public PostFormBuilder addFile(String name, String filename, File file) {
		files.add(new Object[] { name, filename, file });
		return this;
	}

	public RequestCall build() {
		RequestBody body;
		if (files.isEmpty()) {
			FormBody.Builder form = new FormBody.Builder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				form.add(e.getKey(), e.getValue());
			}
			body = form.build();
		} else {
			MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
			for (Map.Entry<String, String> e : params.entrySet()) {
				multipart.addFormDataPart(e.getKey(), e.getValue());
			}
			for (Object[] f : files) {
				// Every file part is sent as application/octet-stream in this stub, whereas
				// okhttputils guesses the type from the file name and uses octet-stream only when
				// it finds none.
				multipart.addFormDataPart((String) f[0], (String) f[1],
						RequestBody.create(MediaType.parse("application/octet-stream"), (File) f[2]));
			}
			body = multipart.build();
		}
		Request.Builder request = new Request.Builder().url(url).post(body);
		for (Map.Entry<String, String> e : headers.entrySet()) {
			request.header(e.getKey(), e.getValue());
		}
		return new RequestCall(request.build());
	}
}
