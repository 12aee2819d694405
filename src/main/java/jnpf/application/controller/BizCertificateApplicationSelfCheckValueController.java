/*
 * Serves the self-check records of a certificate application over HTTP: lookup by record id,
 * lookup of all records of one application, batch insert, and download of a filled self-check form
 * as PDF. The download path loads the application and turns its certificate type code into a full
 * name. It then numbers the self-check rows, fills a Word template from the classpath through the
 * template service, and converts the result to PDF straight into the servlet response. The other
 * endpoints pass their input to the self-check service and wrap the result in ActionResult.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jnpf.application.entity.BizCertificateApplicationEntity;
import jnpf.application.entity.BizCertificateApplicationSelfCheckValueEntity;
import jnpf.application.service.BizCertificateApplicationSelfCheckValueService;
import jnpf.application.service.BizCertificateApplicationService;
import jnpf.base.ActionResult;
import jnpf.basic.service.BizCertificateTemplateCompanyService;
import jnpf.basic.vo.TemplateData;
import jnpf.manage.enums.CertificateType;
import jnpf.util.ServletUtil;
import jnpf.util.file.AsposeUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ResourceLoader;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 资质申请自查信息
 *
 */
@RestController
@Api(tags = "资质申请自查信息")
@RequestMapping("/api/biz/bizCertificateApplicationSelfCheckValue")
public class BizCertificateApplicationSelfCheckValueController {

    @Resource
    private BizCertificateApplicationSelfCheckValueService bizCertificateApplicationSelfCheckValueService;

    @Resource
    private BizCertificateApplicationService bizCertificateApplicationService;

    /**
     * Fills the Word template in the download path; it receives a TemplateData and returns the
     * filled document as a stream.
     */
    @Resource
    private BizCertificateTemplateCompanyService bizCertificateTemplateCompanyService;

    @Autowired
    private ResourceLoader resourceLoader;

    /**
     * Converts the filled Word stream to PDF and writes it into the response's output stream.
     */
    @Autowired
    private AsposeUtil asposeUtil;

    /**
     * 通过主键ID查询单条数据信息
     *
     * @param id 主键ID
     * @return 返回单条查询结果
     */
    @GetMapping("selectOne")
    @ApiOperation(value = "通过主键ID查询单条数据信息")
    public ActionResult<BizCertificateApplicationSelfCheckValueEntity> selectOne(String id) {
        // A blank or missing id is rejected before any lookup, so the service is not called with
        // an empty key.
        if (!StringUtils.hasText(id)) {
            return ActionResult.fail("参数传递错误！");
        }
        BizCertificateApplicationSelfCheckValueEntity bizCertificateApplicationSelfCheckValue = bizCertificateApplicationSelfCheckValueService.getById(id);
        // A missing record is not treated as an error here: whatever getById returns is wrapped as
        // a success.
        return ActionResult.success(bizCertificateApplicationSelfCheckValue);
    }

    /**
     * 通过申请数据ID查询自查信息
     *
     * @param applicationId 父级ApplicationId
     * @return 自查信息结果
     */
    @GetMapping("queryByApplicationId")
    @ApiOperation(value = "通过申请数据Id查询自查信息")
    public ActionResult<List<BizCertificateApplicationSelfCheckValueEntity>> queryByApplicationId(String applicationId) {
        if (!StringUtils.hasText(applicationId)){
            return ActionResult.fail("参数传递错误！");
        }
        List<BizCertificateApplicationSelfCheckValueEntity> bizCertificateApplicationSelfCheckValueEntities = bizCertificateApplicationSelfCheckValueService.queryByApplicationId(applicationId);
        return ActionResult.success(bizCertificateApplicationSelfCheckValueEntities);
    }

    /**
     * 为申请数据新增自查信息
     *
     * @param bizCertificateApplicationSelfCheckValueEntities 要新增的自查信息列表
     * @return 操作结果
     */
    @PostMapping("insertOfApplication")
    @ApiOperation(value = "为申请数据新增自查信息")
    public ActionResult<Boolean> insertOfApplication(@RequestBody List<BizCertificateApplicationSelfCheckValueEntity> bizCertificateApplicationSelfCheckValueEntities) {
        // A null or empty body returns a successful response carrying false, without calling the
        // service, so callers must read the boolean rather than the success flag.
        if (CollectionUtils.isEmpty(bizCertificateApplicationSelfCheckValueEntities)) {
            return ActionResult.success(false);
        }
        boolean inserted = bizCertificateApplicationSelfCheckValueService.insertCheckValueBatch(bizCertificateApplicationSelfCheckValueEntities);
        return ActionResult.success(inserted);
    }

    /**
     * 下载自查表
     *
     * @param applicationId 申请数据Id
     */
    @PostMapping("createMyselfCheckInfo")
    @ApiOperation(value = "下载自查表")
    public void createMyselfCheckInfo(String applicationId) throws Exception {
        // The method writes a file to the response and returns nothing, so bad input is reported
        // by throwing instead of by ActionResult.fail.
        if (!StringUtils.hasText(applicationId)){
            throw new Exception("参数传递错误！");
        }
        BizCertificateApplicationEntity bizCertificateApplicationEntity = bizCertificateApplicationService.getById(applicationId);
        if (bizCertificateApplicationEntity == null){
            throw new Exception("数据已不存在，请联系管理员！");
        }
        String certificateType = bizCertificateApplicationEntity.getCertificateType();
        // The stored type may be a code; when CertificateType knows it, its full name is used in
        // the file name and the template text, otherwise the stored value is used as is.
        CertificateType certificateTypeEnum = CertificateType.getByCode(certificateType);
        if (certificateTypeEnum != null){
            bizCertificateApplicationEntity.setCertificateType(certificateTypeEnum.getFullName());
            certificateType = certificateTypeEnum.getFullName();
        }

        List<BizCertificateApplicationSelfCheckValueEntity> bizCertificateApplicationSelfCheckValueEntities = bizCertificateApplicationSelfCheckValueService.queryByApplicationId(applicationId);
        // Rows are numbered in the order the service returns them, only on these in-memory
        // objects, giving the table a running index; for three rows the sequences are 1, 2 and 3.
        if (bizCertificateApplicationSelfCheckValueEntities != null) {
            int sequence = 1;
            for (BizCertificateApplicationSelfCheckValueEntity bizCertificateApplicationSelfCheckValueEntity : bizCertificateApplicationSelfCheckValueEntities) {
                bizCertificateApplicationSelfCheckValueEntity.setSequence(sequence++);
            }
        }

        // The template is read from a fixed classpath path; if the file is not there,
        // getInputStream throws and the download fails.
        org.springframework.core.io.Resource resource = resourceLoader.getResource("classpath:/docment/template/application/申请单位条件对照自查表.docx");
        InputStream inputStream = resource.getInputStream();
        // The name is the certificate type, the form title and today's date as year-month-day in
        // parentheses; the .pdf extension is added later when the header is set.
        String fileName = certificateType + "申请单位条件对照自查表(" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + ")";
        TemplateData templateData = new TemplateData();
        Map<String, Object> map = new HashMap<>();
        map.put("certificateType", certificateType);
        // The same key SelfCheck is registered in the table field list below, so the template
        // service gets the list under the name it is told to treat as a table.
        map.put("SelfCheck", bizCertificateApplicationSelfCheckValueEntities);
        templateData.setObject(map);
        ArrayList<String> tableField = new ArrayList<>();
        tableField.add("SelfCheck");
        templateData.setTableFieldNameList(tableField);
        templateData.setHtml(new ArrayList<>());
        templateData.setTemplateFlag(false);
        templateData.setInputStream(inputStream);
        templateData.setFileName(fileName);

        InputStream wordInputStream = bizCertificateTemplateCompanyService.createTemplate(templateData);

        // Headers are set after fetching the output stream but before anything is written to it;
        // once bytes are written the response may be committed and header changes would be lost.
        HttpServletResponse response = ServletUtil.getResponse();
        HttpServletRequest request = ServletUtil.getRequest();
        ServletOutputStream out = response.getOutputStream();
        response.setCharacterEncoding("utf-8");
        String userAgent = request.getHeader("USER-AGENT");
        String agent = userAgent == null ? "" : userAgent.toLowerCase();
        // Exposing Content-Disposition lets browser scripts from another origin read the file name
        // of a cross-origin download.
        response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
        // Firefox gets the name's bytes reread as ISO-8859-1 with .pdf appended; other browsers
        // get the name plus .pdf URL-encoded as UTF-8, where spaces become plus signs.
        if (agent.contains("firefox")){
            response.setHeader("content-disposition", "attachment;filename=" + new String((fileName + "").getBytes(), StandardCharsets.ISO_8859_1) + ".pdf");
        }else {
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode(fileName + ".pdf", "utf-8"));
        }

        // The PDF is streamed straight into the response, so a conversion failure happens after
        // the headers are set; flush pushes the remaining bytes to the client.
        asposeUtil.word2pdfToOutputStream(wordInputStream, out);
        out.flush();

    }

}
