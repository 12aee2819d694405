/*
 * Finds a stored Word template or takes a caller's stream, fills it with poi-tl, and hands the
 * result back as a stream, a byte buffer or a saved file. createTemplate(TemplateData) chooses the
 * source. With the template flag set, it loads the single enabled template row and opens that
 * row's file under the "biz" directory. Otherwise it uses the stream and file name carried in the
 * TemplateData. Either way it calls one of the two stream overloads, chosen by whether extra data
 * objects are present, and createFileByPath and createFileByOutputStream both build on it.
 */
package jnpf.basic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.deepoove.poi.config.Configure;
import com.deepoove.poi.config.ConfigureBuilder;
import com.deepoove.poi.plugin.table.LoopRowTableRenderPolicy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jnpf.basic.entity.BizCertificateTemplateCompany;
import jnpf.basic.mapper.BizCertificateTemplateCompanyMapper;
import jnpf.basic.pagination.BizCertificateTemplateCompanyPagination;
import jnpf.basic.service.BizCertificateTemplateCompanyService;
import jnpf.basic.util.WordTemplateUtil;
import jnpf.basic.vo.TemplateData;
import jnpf.util.FilePathUtil;
import jnpf.util.FileUtil;
import jnpf.util.RandomUtil;
import jnpf.util.StringUtil;
import jnpf.util.poiTl.ParagraphsSpiltForTextPolicy;

import org.ddr.poi.html.HtmlRenderPolicy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 单位证照模板表，记录文件路径等信息 服务实现类
 * </p>
 *
 */
@Service
public class BizCertificateTemplateCompanyServiceImpl extends ServiceImpl<BizCertificateTemplateCompanyMapper,
        BizCertificateTemplateCompany> implements BizCertificateTemplateCompanyService {

    /**
     * Builds an AND of optional filters and runs one paged query. Each filter is added only when
     * its field is non-blank.
     */
    @Override
    public List<BizCertificateTemplateCompany> sliceQueryBizCertificateTemplateCompany(BizCertificateTemplateCompanyPagination pagination) {
        QueryWrapper<BizCertificateTemplateCompany> queryWrapper = new QueryWrapper<>();
        String keyword = pagination.getKeyword();
        if (StringUtils.hasText(keyword)) {
            // The keyword ORs are nested inside and(...) so they form one bracketed group. Without
            // it, SQL precedence would bind the later eq conditions to the last OR term only.
            queryWrapper.lambda().and(t -> t.like(BizCertificateTemplateCompany::getTypeCode, keyword)
                    .or().like(BizCertificateTemplateCompany::getCertificateType, keyword)
                    .or().like(BizCertificateTemplateCompany::getFileType, keyword)
                    .or().like(BizCertificateTemplateCompany::getFileName, keyword)); // 关键词查询
        }
        if (StringUtil.isNotBlank(pagination.getBizType())) queryWrapper.lambda().eq(BizCertificateTemplateCompany::getBizType, pagination.getBizType());// 业务类型

        if (StringUtil.isNotBlank(pagination.getCertificateType())) queryWrapper.lambda().eq(BizCertificateTemplateCompany::getCertificateType, pagination.getCertificateType());// 证照分类

        if (StringUtil.isNotBlank(pagination.getFileType())) queryWrapper.lambda().eq(BizCertificateTemplateCompany::getFileType, pagination.getFileType());// 文件类型

        if (StringUtil.isNotBlank(pagination.getTypeCode())) queryWrapper.lambda().eq(BizCertificateTemplateCompany::getTypeCode, pagination.getTypeCode());// 文件代码

        // File name and uploader filters use like, so partial text matches, while the four filters
        // above require exact equality.
        if (StringUtil.isNotBlank(pagination.getFileName())) queryWrapper.lambda().like(BizCertificateTemplateCompany::getFileName, pagination.getFileName());// 文件名称

        if (StringUtil.isNotBlank(pagination.getCreatorUserRealName())) queryWrapper.lambda().like(BizCertificateTemplateCompany::getCreatorUserRealName, pagination.getCreatorUserRealName());// 上传人

        // Rows sort by flag ascending, then newest first within the same flag.
        queryWrapper.lambda().orderByAsc(BizCertificateTemplateCompany::getFlag).orderByDesc(BizCertificateTemplateCompany::getCreatorTime);

        Page<BizCertificateTemplateCompany> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
        IPage<BizCertificateTemplateCompany> iPage = this.page(page, queryWrapper);

        // The page's records and total count go into the pagination object, and whatever setData
        // returns becomes this method's result.
        return pagination.setData(iPage.getRecords(), iPage.getTotal());
    }

    /**
     * 导出 文件
     * @param templateData
     * @return
     * @throws Exception
     */
    @Override
    public String createFileByPath(TemplateData templateData) throws Exception {
        InputStream is = createTemplate(templateData);
        // Each export gets a random id plus .docx as its name. Only the bare name is returned, so
        // callers must resolve it against the same "biz" directory.
        String fileName = RandomUtil.uuId() + ".docx";
        String newPath = FilePathUtil.getFilePath("biz");

        FileUtil.write(is, newPath, fileName);
        return fileName;
    }

    /**
     * Copies the rendered stream into memory one byte at a time and closes the source in finally,
     * whether or not reading failed. If a read throws IOException, the trace is printed and null
     * is returned instead of the buffer.
     */
    @Override
    public ByteArrayOutputStream createFileByOutputStream(TemplateData templateData) throws Exception {
        InputStream is = createTemplate(templateData);
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                byteStream.write(ch);
            }
            return byteStream;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 生成文件，并返回文件流
     *
     * @param templateData
     * @throws Exception
     */
    @Override
    public InputStream createTemplate(TemplateData templateData) throws Exception {
        InputStream is;
        // With the template flag set, the template comes from the table rather than from the
        // caller.
        if (templateData.getTemplateFlag()) {
            QueryWrapper<BizCertificateTemplateCompany> queryWrapper = new QueryWrapper<>();
            // Each of these three conditions is applied only when its value is non-empty. Type
            // code is a like match, so a short code can match several rows.
            queryWrapper.lambda().eq(StringUtil.isNotEmpty(templateData.getFileType()), BizCertificateTemplateCompany::getFileType, templateData.getFileType());
            queryWrapper.lambda().like(StringUtil.isNotEmpty(templateData.getTypeCode()), BizCertificateTemplateCompany::getTypeCode, templateData.getTypeCode());
            queryWrapper.lambda().eq(StringUtil.isNotEmpty(templateData.getTemplateId()), BizCertificateTemplateCompany::getId, templateData.getTemplateId());
            // Only enabled rows (flag 1) are candidates.
            queryWrapper.lambda().eq(BizCertificateTemplateCompany::getFlag, 1);

            List<BizCertificateTemplateCompany> bizCertificateTemplateList = this.list(queryWrapper);
            // Exactly one row must remain. Zero rows asks for a template to be configured, and two
            // or more asks for duplicates to be disabled. For example, type code "A1" matching
            // enabled rows "A1" and "A10" fails here.
            if (CollectionUtils.isEmpty(bizCertificateTemplateList)) throw new Exception("请先配置模板");
            if (bizCertificateTemplateList.size() != 1)
                throw new Exception("配置了多个相同模板，请先禁用");

            BizCertificateTemplateCompany bizCertificateTemplate = bizCertificateTemplateList.get(0);
            //组装路径
            String path = FilePathUtil.getFilePath("biz");
            // The stored file URL is relative to the "biz" base directory.
            String url = path + "/" + bizCertificateTemplate.getFileUrl();

            InputStream inputStream = new FileInputStream(new File(url));
            // A null or empty files list picks the single-pass overload; otherwise the multi-pass
            // overload is used.
            if (CollectionUtils.isEmpty(templateData.getFiles())) {
                is = createTemplate(inputStream, bizCertificateTemplate.getFileName(), templateData.getObject(), templateData.getTableFieldNameList(), templateData.getHtml());
            } else {
                is = createTemplate(inputStream, bizCertificateTemplate.getFileName(), templateData.getObject(), templateData.getTableFieldNameList(), templateData.getHtml(), templateData.getFiles());
            }
        } else {
            // Without the flag, the caller's own stream and file name are used as the template.
            if (CollectionUtils.isEmpty(templateData.getFiles())) {
                is = createTemplate(templateData.getInputStream(), templateData.getFileName(), templateData.getObject(), templateData.getTableFieldNameList(), templateData.getHtml());
            } else {
                is = createTemplate(templateData.getInputStream(), templateData.getFileName(), templateData.getObject(), templateData.getTableFieldNameList(), templateData.getHtml(), templateData.getFiles());
            }

        }
        return is;
    }

    /**
     * 生成文件，并返回文件流
     *
     * @param inputStream           模板
     * @param fileName              模板地址
     * @param object                数据
     * @param tableFieldNameList    动态表格渲染（列表）
     * @param htmlList              富文本格式渲染（列表）
     * @throws Exception
     */
    public InputStream createTemplate(InputStream inputStream, String fileName, Object object
            , List<String> tableFieldNameList, List<String> htmlList) throws Exception {
        // The name is checked first, and a missing name closes the given stream before failing. A
        // null stream fails next.
        if (org.apache.commons.lang3.StringUtils.isEmpty(fileName)) { if (inputStream != null) inputStream.close(); throw new Exception("模板路径错误，请联系管理员"); }
        if (inputStream == null) throw new Exception("模板获取出错，请联系管理员");
        //table渲染
        ConfigureBuilder configureBuilder = Configure.builder().useSpringEL(false);
        // SpringEL is off for tag resolution. Each listed tag name is bound to a loop-row policy,
        // which repeats the table row for every element of the bound list.
        if (!CollectionUtils.isEmpty(tableFieldNameList)) {
            for (String table : tableFieldNameList) {
                LoopRowTableRenderPolicy policy = new LoopRowTableRenderPolicy(); //上下渲染数据
                configureBuilder.bind(table, policy);
            }
        }
        // 增加文本的插件
        configureBuilder.addPlugin('%', new ParagraphsSpiltForTextPolicy());

        // The configuration is built after the '%' plugin is added, so tags written with a leading
        // % are rendered by ParagraphsSpiltForTextPolicy.
        Configure build = configureBuilder.build();
        //富文本格式渲染
        if (!CollectionUtils.isEmpty(htmlList)) {
            // HTML policies are attached by tag name to the already built Configure, in addition
            // to the table bindings.
            for (String html : htmlList) {
                HtmlRenderPolicy htmlRenderPolicy = new HtmlRenderPolicy();
                build.customPolicy(html, htmlRenderPolicy);
            }
        }

        // Rendering is delegated to WordTemplateUtil with the template stream, name, data object
        // and this configuration.
        return WordTemplateUtil.createWordTemplate3(inputStream, fileName, object, build);
    }

    /**
     * 生成文件，并逐个用附加数据渲染，返回文件流
     *
     * @param inputStream            模板
     * @param fileName              模板地址
     * @param object                数据
     * @param tableFieldNameList    动态表格渲染（列表）
     * @param htmlList              富文本格式渲染（列表）
     * @param files                 依次渲染的附加数据
     * @throws Exception
     */
    public InputStream createTemplate(InputStream inputStream, String fileName, Object object
            , List<String> tableFieldNameList, List<String> htmlList, List<Object> files) throws Exception {
        // The same checks as the single-pass overload apply: a missing name closes the stream and
        // fails, then a null stream fails.
        if(org.apache.commons.lang3.StringUtils.isEmpty(fileName)) { if(inputStream != null) inputStream.close(); throw new Exception("模板路径错误，请联系管理员"); }
        if(inputStream == null) throw new Exception("模板获取出错，请联系管理员");
        //table渲染
        ConfigureBuilder configureBuilder = Configure.builder().useSpringEL(false);
        // DiscardHandler leaves a tag whose value is absent in the document, so later passes with
        // the extra data objects can still fill it.
        configureBuilder.setValidErrorHandler(new Configure.DiscardHandler());
        if (!CollectionUtils.isEmpty(tableFieldNameList)) {
            for (String table : tableFieldNameList) {
                LoopRowTableRenderPolicy policy = new LoopRowTableRenderPolicy(); //上下渲染数据
                configureBuilder.bind(table, policy);
            }
        }
        // 增加文本的插件
        configureBuilder.addPlugin('%', new ParagraphsSpiltForTextPolicy());

        Configure build = configureBuilder.build();
        //富文本格式渲染
        if (!CollectionUtils.isEmpty(htmlList)) {
            for (String html : htmlList) {
                HtmlRenderPolicy htmlRenderPolicy = new HtmlRenderPolicy();
                build.customPolicy(html, htmlRenderPolicy);
            }
        }

        // The first pass renders the main data object and writes the result to a random .docx
        // under "biz", so the step passes can reopen it as a file.
        InputStream is = WordTemplateUtil.createWordTemplate3(inputStream, fileName, object, build);
        //把传入流写出为文件
        String localFileName = RandomUtil.uuId() + ".docx";
        String newPath = FilePathUtil.getFilePath("biz");
        FileUtil.write(is, newPath, localFileName);
        String newFileName = newPath + "/" + localFileName;
        //逐步处理多余的模板
        for(int i = 0; i < files.size(); i++){
            //判断是不是最后一次循环
            if(i >= files.size() - 1){
                // The last element is rendered with a default configuration without
                // DiscardHandler. The intermediate file is then deleted and the stream returned,
                // so any tag still left is handled by poi-tl's default behaviour rather than kept.
                ConfigureBuilder stepBuilder = Configure.builder().useSpringEL(false);
                Configure stepConfigure = stepBuilder.build();
                // Only the first pass gets the table, '%' and HTML policies; step passes use plain
                // configurations.
                InputStream stepTemplate = WordTemplateUtil.createWordTemplate3(new FileInputStream(new File(newFileName)), fileName, files.get(i), stepConfigure);
                new File(newFileName).delete();
                return stepTemplate;
            }
            // Each earlier element renders the current file with files.get(i) while keeping
            // unfilled tags. It then deletes the file just read and writes the result to a new
            // random file for the next pass. With three objects, passes 0 and 1 each leave a new
            // file, and pass 2 returns the final stream and removes the last file.
            ConfigureBuilder stepBuilder = Configure.builder().useSpringEL(false);
            stepBuilder.setValidErrorHandler(new Configure.DiscardHandler());
            Configure stepConfigure = stepBuilder.build();
            InputStream stepTemplate = WordTemplateUtil.createWordTemplate3(new FileInputStream(new File(newFileName)), fileName, files.get(i), stepConfigure);
            new File(newFileName).delete();
            //把传入流写出为文件
            String name = RandomUtil.uuId() + ".docx";
            FileUtil.write(stepTemplate, newPath, name);
            newFileName = newPath + "/" + name;
        }
        return is;
    }

}
