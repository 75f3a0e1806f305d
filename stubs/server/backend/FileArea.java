package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

/**
 * Stand-in back end, files: uploads (Base64 or hex "data", as the callers send it) kept under a
 * new objId, downloads by objId, the APK of the version check, the web pages the app opens; and
 * plain stand-ins for the OCR service (/KS/FaceAPI/api.php) and the face match
 * (/web/file/analysis/img), which answer with the values of the settings "ocr" and "face" (seed or
 * test).
 */
final class FileArea extends Area {

	@Override
	void routes(Map<String, Handler> r) {
		r.put("/file/newUploadImg", this::upload);
		r.put("/file/saveImageForApp", this::upload);
		r.put("/file/saveImageForComment", this::upload);
		r.put("/file/downDocInfoNew", this::download);
		r.put("/file/newdownload/", this::download);
		r.put("/download/creditmate.apk", this::apk);
		r.put("/mblconsume/register_protocol", this::page);
		r.put("/mblconsume/user_protocol", this::page);
		r.put("/KS/FaceAPI/api.php", this::ocr);
		r.put("/web/file/analysis/img", this::face);
	}

	/** Base64 or hex text to bytes. */
	static byte[] decode(String text) {
		if (text.matches("[0-9A-Fa-f]+") && text.length() % 2 == 0) {
			byte[] b = new byte[text.length() / 2];
			for (int i = 0; i < b.length; i++)
				b[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
			return b;
		}
		return Base64.getMimeDecoder().decode(text);
	}

	/** The id goes back as objId at the top (head image, posts, auth) and as result[0].objId/docId (agent, web page). */
	Object upload(Req r) {
		user(r);
		String text = r.str("data", r.str("hexByte", ""));
		if (text.isEmpty())
			throw fail("上传内容为空");
		String id = db().saveFile(decode(text), r.str("type", r.str("ftype", "")));
		JsonObject item = new JsonObject();
		item.addProperty("objId", id);
		item.addProperty("docId", id);
		JsonArray list = new JsonArray();
		list.add(item);
		JsonObject o = ok(list);
		o.addProperty("objId", id);
		o.addProperty("docId", id);
		return o;
	}

	Object download(Req r) {
		byte[] b = db().files.get(r.str("objId", ""));
		if (b == null)
			throw fail("文件不存在");
		return b;
	}

	/** The file of the newest edition: a stand-in package that names its version. */
	Object apk(Req r) {
		JsonObject e = db().find("editions", "type", "0");
		return ("CreditMate " + s(e, "edNumber")).getBytes(java.nio.charset.StandardCharsets.UTF_8);
	}

	Object page(Req r) {
		JsonObject p = db().find("pages", "path", r.path);
		return "<html><head><meta charset=\"utf-8\"><title>" + s(p, "title") + "</title></head><body><h3>" + s(p, "title")
				+ "</h3><p>" + s(p, "text") + "</p></body></html>";
	}

	/**
	 * OCR: takes the uploaded card image (field FaceIMG) and answers in the form each scanner parses:
	 * id_card_ocr front {"result":{name,folk,sex,birthday,address,cardno}}, back {"status":"success",
	 * "result":{authority,validdate1,validdate2}}, bank_card_ocr the cardsinfo items with
	 * status 识别成功. Values: settings.ocr, per mobile when present, else its default; one with
	 * "fail" (or no image) is an unreadable card.
	 */
	Object ocr(Req r) {
		JsonObject ocr = db().settings.getAsJsonObject("ocr");
		JsonObject v = ocr.has(r.str("mobile", "")) ? ocr.getAsJsonObject(r.str("mobile")) : ocr.getAsJsonObject("default");
		if (!r.files.containsKey("FaceIMG") || v.has("fail"))
			return "{\"status\":\"fail\",\"msg\":\"Notice: no card read\"}";
		JsonObject o = new JsonObject();
		if ("bank_card_ocr".equals(r.str("api_type"))) {
			JsonArray items = new JsonArray();
			String[][] fields = { { "卡号", "bankNo" }, { "银行名称", "bankName" }, { "银行编号", "bankCode" } };
			for (String[] f : fields) {
				JsonObject item = new JsonObject();
				item.addProperty("desc", f[0]);
				item.addProperty("#cdata-section", s(v, f[1]));
				items.add(item);
			}
			JsonObject card = new JsonObject();
			card.add("item", items);
			JsonArray cards = new JsonArray();
			cards.add(card);
			JsonObject info = new JsonObject();
			info.add("card", cards);
			JsonArray infos = new JsonArray();
			infos.add(info);
			o.addProperty("status", "识别成功");
			o.add("cardsinfo", infos);
		} else if ("back".equals(r.str("side"))) {
			o.addProperty("status", "success");
			o.add("result", Store.pick(v, "authority", "validdate1", "validdate2"));
		} else {
			o.addProperty("status", "success");
			o.add("result", Store.pick(v, "name", "folk", "sex", "birthday", "address", "cardno"));
		}
		return o.toString();
	}

	/** Face match of one liveness frame: keeps the frame and answers than (1 = the same person, setting face.than) with its docId. */
	Object face(Req r) {
		String text = r.str("hexByte", "");
		if (text.isEmpty())
			throw fail("图片为空");
		String id = db().saveFile(decode(text), r.str("ftype", "jpg"));
		JsonObject o = ok();
		o.addProperty("than", Store.n(db().settings.getAsJsonObject("face"), "than"));
		o.addProperty("docId", id);
		return o;
	}
}
