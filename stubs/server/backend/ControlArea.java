package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in back end: controls for whoever runs it from outside the JVM (curl, the start command):
 * the same as BackendServer's static methods. Form fields or query parameters.
 */
final class ControlArea extends Area {

	@Override
	void routes(Map<String, Handler> r) {
		r.put("/_backend/sms", req -> {
			JsonObject o = ok();
			o.addProperty("code", BackendServer.smsCode(req.form.get("phone"), req.form.get("key")));
			return o;
		});
		r.put("/_backend/push", req -> {
			BackendServer.push(req.form.get("user"), req.form.get("body"));
			return ok();
		});
		r.put("/_backend/setting", req -> {
			BackendServer.setting(req.form.get("name"), req.form.get("value"));
			return ok();
		});
		r.put("/_backend/reset", req -> {
			BackendServer.reset();
			return ok();
		});
	}
}
