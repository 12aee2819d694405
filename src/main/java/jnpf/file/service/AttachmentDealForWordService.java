/*
 * Converts groups of application attachments into pictures for Word output in parallel. A caller
 * starts one async call per group, each call stores its pictures in a shared map under its own
 * key, and the caller can wait on the latch before reading the map. Spring runs the method
 * asynchronously only when it is called through the bean proxy.
 */
package jnpf.file.service;

import cn.hutool.core.io.FileUtil;

import com.deepoove.poi.data.PictureRenderData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import jnpf.application.entity.BizCertificateApplicationAttachmentEntity;
import jnpf.util.file.ImageToPdf;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * 申请书附件转图片（用于生成word）
 */
@Service
public class AttachmentDealForWordService {

    private static final Logger log = LoggerFactory.getLogger(AttachmentDealForWordService.class);

    /**
     * 异步将一组pdf/图片附件转为图片，放入reMap的key下，完成后计数器减一
     */
    @Async
    public void pdfToImageForApplicationBatchAsync(CountDownLatch latch, Map<String, List<Map<String, PictureRenderData>>> reMap, String key, String destFileMl, List<BizCertificateApplicationAttachmentEntity> attachments) {
        try {
            List<Map<String, PictureRenderData>> pictures = ImageToPdf.pdfToImageForApplication(destFileMl, attachments);
            // Several async calls write to the same map, so each write locks on the map itself.
            synchronized (reMap) {
                reMap.put(key, pictures);
            }
        } catch (Exception e) {
            // When conversion fails, that key is left out of the map and only the message is
            // logged.
            log.error("附件转图片失败：{}", e.getMessage());
        } finally {
            // Counts down in finally so a waiting caller is released even when conversion fails.
            latch.countDown();
        }
    }

    /**
     * 删除临时文件夹
     */
    public void deleteFile(String dir) {
        // Deletes the folder together with everything inside it.
        FileUtil.del(dir);
    }
}
