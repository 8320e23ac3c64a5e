// Stand-in for Sendbird Chat's FileMessageCreateParams.
package com.sendbird.android.params;

import com.sendbird.android.message.ThumbnailSize;
import java.io.File;
import java.util.List;

public class FileMessageCreateParams {
  private File file;
  private String fileName, mimeType, data, customType;
  private Integer fileSize;
  private List<ThumbnailSize> thumbnailSizes;

  public File getFile() {
    return file;
  }

  public void setFile(File file) {
    this.file = file;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String getMimeType() {
    return mimeType;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public Integer getFileSize() {
    return fileSize;
  }

  public void setFileSize(Integer fileSize) {
    this.fileSize = fileSize;
  }

  public List<ThumbnailSize> getThumbnailSizes() {
    return thumbnailSizes;
  }

  public void setThumbnailSizes(List<ThumbnailSize> thumbnailSizes) {
    this.thumbnailSizes = thumbnailSizes;
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  public String getCustomType() {
    return customType;
  }

  public void setCustomType(String customType) {
    this.customType = customType;
  }
}
