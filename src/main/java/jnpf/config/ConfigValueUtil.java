package jnpf.config;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 系统配置
 */
@Data
@Component
public class ConfigValueUtil {

    /**
     * 文件存储类型（local）
     */
    @Value("${config.file-type:local}")
    private String fileType;

    /**
     * 允许上传的图片类型
     */
    @Value("${config.allow-upload-image-type:jpg,jpeg,png,bmp,gif}")
    private String allowUploadImageType;
}
