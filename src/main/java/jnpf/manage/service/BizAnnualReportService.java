package jnpf.manage.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;
import java.util.Map;

import jnpf.manage.entity.BizAnnualReport;
import jnpf.manage.pagination.BizAnnualReportPagination;
import jnpf.manage.vo.BizAnnualReportVo;

/**
 * 年报
 */
public interface BizAnnualReportService extends IService<BizAnnualReport> {

    /**
     * 查询单个
     */
    BizAnnualReportVo queryById(String id);

    /**
     * 查询多个
     */
    List<BizAnnualReportVo> queryByIds(List<String> idList);

    /**
     * 带条件分页查询年报信息列表
     */
    List<BizAnnualReportVo> sliceQueryCertificateApplication(BizAnnualReportPagination pagination, Integer type);

    /**
     * 创建
     */
    BizAnnualReport insert(BizAnnualReport bizAnnualReport);

    /**
     * 修改
     */
    BizAnnualReport update(BizAnnualReport bizAnnualReport);

    /**
     * 查询 - 根据id及年度
     */
    String countBy(List<String> certificateIds, Integer year);

    /**
     * 导入
     */
    String readFile(Map map, String address);

}
