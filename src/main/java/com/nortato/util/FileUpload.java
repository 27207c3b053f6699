package com.nortato.util;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadBase;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * The file of a multipart (form-data) upload, read with commons-fileupload: its bytes, or the
 * error when there is none.
 */
public class FileUpload {

	private byte[] data;

	private String error;

	/**
	 * Reads the first file of the request.
	 *
	 * @param maxSize the largest request in kilobytes: the one caller passes 2000, and as bytes
	 *            that would refuse all but the smallest import files
	 */
	public FileUpload(HttpServletRequest request, int maxSize) {
		if (!ServletFileUpload.isMultipartContent(request)) {
			error = "Not a multipart request";
			return;
		}
		ServletFileUpload upload = new ServletFileUpload(new DiskFileItemFactory());
		// Kilobytes to bytes in long arithmetic: 2000 gives 2,048,000. The limit is for the whole
		// request, form fields included.
		upload.setSizeMax(maxSize * 1024L);
		try {
			List<FileItem> items = upload.parseRequest(request);
			for (FileItem item : items) {
				// Only the first item that is a file with a file name is kept; form fields and
				// empty file inputs are skipped.
				if (data == null && !item.isFormField() && item.getName() != null && item.getName().length() > 0) {
					// The bytes are taken before delete removes the item's temporary storage.
					data = item.get();
				}
				// Every item is deleted, the kept one too, so no temporary files remain.
				item.delete();
			}
			if (data == null) {
				error = "No file";
			}
		} catch (FileUploadBase.SizeLimitExceededException e) {
			error = "File too large (more than " + maxSize + " KB)";
		} catch (FileUploadException e) {
			error = "Upload failed: " + e.getMessage();
		}
	}

	/** The bytes of the uploaded file, null when there is an error. */
	public byte[] getData() {
		return data;
	}

	/** The error text, null when the file was read. */
	public String getError() {
		return error;
	}
}
