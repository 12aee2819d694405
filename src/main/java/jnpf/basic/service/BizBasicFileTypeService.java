package jnpf.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;
import java.util.Map;

import jnpf.basic.entity.BizBasicFileType;
import jnpf.basic.pagination.BizBasicFileTypePagination;

/**
 * 业务基础文件
 *
 */
public interface BizBasicFileTypeService extends IService<BizBasicFileType> {
    /**
     * 列表
     *
     * @param bizBasicFileTypePagination
     * @return
     */
    List<BizBasicFileType> sliceQueryBizBasicFileType(BizBasicFileTypePagination bizBasicFileTypePagination , boolean paged);

    /**
     * 检查缺失的文件
     * @param bizType
     * @param certificateSearchArray
     * @param basicFile
     * @param mustRequest
     * @return
     */
    List<BizBasicFileType> checkLackFileType(String bizType, List<List<String>> certificateSearchArray,List<Map<String, Object>> basicFile,boolean mustRequest);


    /**
     * 检查缺失的文件
     * @param bizType
     * @param certificateSearchArray
     * @param basicFile
     * @param mustRequest
     * @param bizSecondFullType
     * @return
     */
    List<BizBasicFileType> checkLackFileType(String bizType, List<List<String>> certificateSearchArray,List<Map<String, Object>> basicFile,boolean mustRequest,String bizSecondFullType);

}
