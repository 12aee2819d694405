package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.deepoove.poi.data.PictureRenderData;

import java.util.List;
import java.util.Map;

import jnpf.application.entity.BizBasicFileMlEntity;
import jnpf.application.entity.BizCertificateApplicationEntity;
import jnpf.application.vo.BizBasicFileMlVo;

/**
 * 业务+文件明细
 */
public interface BizBasicFileMlService extends IService<BizBasicFileMlEntity> {

    /**
     * 获取业务附件文件  根据bizId
     * @param bizId
     * @return
     */
    List<BizBasicFileMlVo> getAttachmentList(String bizId,String certificateType);
    /**
     * 获取业务附件文件  根据bizId 返回需要图片渲染数据
     * @param destFileMl
     * @return
     */
    Map<String, List<Map<String, PictureRenderData>>> getAttachmentListByApplicationIdAndToWordPicture(String destFileMl, BizCertificateApplicationEntity application) throws InterruptedException;
}
