package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Stand-in back end: the loan contract as a one-page PDF (plain Latin text, Helvetica). */
final class Pdf {

	static byte[] contract(String borrower, String number, long amountFen, int terms) {
		String text = "BT /F1 14 Tf 60 760 Td (Loan contract " + number + ") Tj 0 -24 Td (Amount: " + amountFen / 100.0
				+ " CNY in " + terms + " monthly instalments) Tj 0 -24 Td (Borrower id: "
				+ borrower.replaceAll("[^\\x20-\\x7E]", "*").replaceAll("[()\\\\]", "") + ") Tj ET";
		String[] objects = { "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
				"<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>" };
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		List<Integer> offsets = new ArrayList<>();
		for (int i = 0; i < objects.length; i++) {
			offsets.add(pdf.length());
			pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int xref = pdf.length();
		pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
		for (int o : offsets)
			pdf.append(String.format("%010d 00000 n \n", o));
		pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref)
				.append("\n%%EOF\n");
		return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
	}
}
