/*
 * Adds BizAnnualReportVo read queries to the BaseMapper CRUD for annual self-inspection rows;
 * conditions arrive as a QueryWrapper bound as "ew", the name MyBatis-Plus uses for wrapper
 * conditions.
 */
package jnpf.manage.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import jnpf.manage.entity.BizAnnualReport;
import jnpf.manage.vo.BizAnnualReportVo;

import org.apache.ibatis.annotations.Param;

/**
 * 年度自检表
 */
public interface BizAnnualReportMapper extends BaseMapper<BizAnnualReport> {

    List<BizAnnualReportVo> getBizAnnualReportList(@Param("ew") QueryWrapper condition);

    /**
     * The IPage argument sets page number and size, and the returned page holds that slice.
     */
    IPage<BizAnnualReportVo> selectQueryBizAnnualReport(IPage queryPage, @Param("ew") QueryWrapper condition);


    BizAnnualReportVo queryBizAnnualReport(String id);

    List<BizAnnualReportVo> queryBizAnnualReportByIds(@Param("ids") List<String> ids);

    List<BizAnnualReportVo> queryBizAnnualReportByYear(@Param("ids") List<String> ids, @Param("year") Integer year);

}
