/*
 * Exposes the registration endpoints that maintain one company record and one parameter record,
 * each taken as the first row of its table or created when the table is empty. addCompany and
 * saveAccount write into the parameter row: machine details first, then AES-encoded credentials.
 * The download endpoint asks the service to build a license request file and sends it under the
 * company name, and the upload endpoint hands a returned license file to the service.
 * queryRegisterInfo reads the combined current state back through the service.
 */
package jnpf.basic.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import jnpf.base.ActionResult;
import jnpf.basic.entity.BizAutoParamEntity;
import jnpf.basic.entity.BizCompanyEntity;
import jnpf.basic.module.CompanyModule;
import jnpf.basic.service.BizAutoParamService;
import jnpf.basic.service.BizCompanyService;
import jnpf.basic.vo.CompanyVo;
import jnpf.config.ConfigValueUtil;
import jnpf.permission.service.RoleService;
import jnpf.util.DesUtil;
import jnpf.util.FilePathUtil;
import jnpf.util.StringUtil;
import jnpf.util.file.UploadUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 注册界面
 *
 */
@Api(tags = "注册-")
@RestController
@RequestMapping("/api/biz/bizAutoParam")
public class BizAutoParamController {

    /**
     * Reads and writes the single parameter row, and builds or accepts the license files.
     */
    @Resource
    private BizAutoParamService bizAutoParamService;

    /**
     * Holds the company row that addCompany creates or overwrites.
     */
    @Resource
    private BizCompanyService bizCompanyService;

    /**
     * Supplies the storage type passed to UploadUtil when the license file is sent.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    @Autowired
    private RoleService roleService;

    @ApiOperation("添加资质单位信息")
    @PostMapping("addCompany")
    public ActionResult<BizCompanyEntity> addCompany(@RequestBody CompanyModule companyModule) {

        // Both name and social credit code must contain non-whitespace text; a blank or null value
        // returns a failure before anything is saved.
        String name = companyModule.getName();
        if (!StringUtils.hasText(name)) {
            return ActionResult.fail("请输入单位名称!");
        }
        if (!StringUtils.hasText(companyModule.getSocialCreditCode())) {
            return ActionResult.fail("请输入统一社会信用代码!");
        }

        // Only the first returned row is treated as the company; with rows A and B present, A is
        // overwritten and B is left alone.
        List<BizCompanyEntity> list = bizCompanyService.list();
        BizCompanyEntity bizCompanyEntity;
        if (CollectionUtil.isEmpty(list)) {
            bizCompanyEntity = new BizCompanyEntity();
        } else {
            bizCompanyEntity = list.get(0);
        }
        // Copies the module's matching properties onto the chosen entity; saveOrUpdate then
        // inserts or updates depending on whether the entity carries an id.
        BeanUtil.copyProperties(companyModule,  bizCompanyEntity);
        boolean save = bizCompanyService.saveOrUpdate(bizCompanyEntity);
        List<BizAutoParamEntity> bizAutoParamEntityList = bizAutoParamService.list();
        BizAutoParamEntity bizAutoParamEntity;
        // The same first-row rule applies to the parameter table, so the operating system and
        // computer details always land in one row.
        if(CollectionUtils.isEmpty(bizAutoParamEntityList)){
            bizAutoParamEntity=new BizAutoParamEntity();
        }else{
            bizAutoParamEntity=bizAutoParamEntityList.get(0);
        }
        bizAutoParamEntity.setOperatingSystem(companyModule.getOperatingSystem());
        bizAutoParamEntity.setComputerInfo(companyModule.getComputerInfo());
        bizAutoParamService.saveOrUpdate(bizAutoParamEntity);

        // The result reflects only the company save; the parameter save's return value is not
        // checked.
        if (save) {
            return ActionResult.success();
        }
        return ActionResult.fail("新增失败！");

    }

    @ApiOperation("注册--保存账号密码")
    @PostMapping("saveAccount")
    @Transactional
    public ActionResult<Boolean> saveAccount(@RequestParam String account, @RequestParam String password) {
        // Either value being empty fails with a parameter error, and nothing is read or written.
        if (StringUtil.isEmpty(account) || StringUtil.isEmpty(password)) {
            return ActionResult.fail("参数传递错误!");
        }
        List<BizAutoParamEntity> list = bizAutoParamService.list();
        BizAutoParamEntity bizAutoParamEntity;
        if(CollectionUtils.isEmpty(list)){
            bizAutoParamEntity=new BizAutoParamEntity();
        }else{
            bizAutoParamEntity=list.get(0);
        }
        // Account and password are stored only in AES-encoded form via DesUtil; the plain values
        // are not saved.
        bizAutoParamEntity.setAccount(DesUtil.aesEncode(account));
        bizAutoParamEntity.setPassword(DesUtil.aesEncode(password));
        bizAutoParamService.saveOrUpdate(bizAutoParamEntity);
        return ActionResult.success();
    }

    @ApiOperation("查询注册信息")
    @GetMapping("queryRegisterInfo")
    public ActionResult<CompanyVo> queryRegisterInfo() throws Exception {
        // The returned data comes entirely from the service; the controller adds nothing.
        CompanyVo companyVo = bizAutoParamService.queryCurrentAutoParam();
        return ActionResult.success(companyVo);
    }

    @ApiOperation("下载授权文件")
    @PostMapping("downloadAuthorizationFile")
    @Transactional(rollbackFor = Exception.class)
    public void downloadAuthorizationFile() throws Exception {
        try {
            // The file is created first so it exists in the biz directory before UploadUtil sends
            // it.
            String fileName = bizAutoParamService.createDesFile();
            CompanyVo companyVo = bizAutoParamService.queryCurrentAutoParam();
            // The download name is the company name plus a fixed suffix and ".lic"; with company
            // name "X" the client receives "X授权申请文件.lic".
            String name = companyVo.getName()+"授权申请文件";
            UploadUtil.downFile(configValueUtil.getFileType(), fileName, "biz", FilePathUtil.getFilePath("biz"), (name +".lic"));
        } catch (Exception e) {
            // Any failure in creation, lookup or sending is replaced by one generic exception, so
            // the original message is not passed on.
            throw new Exception("授权文件下载失败");
        }
    }

    @ApiOperation("上传授权文件")
    @PostMapping("uploadAuthorizationFile")
    @Transactional
    public ActionResult<Map<String,Object>> uploadAuthorizationFile(@RequestPart("file") MultipartFile file) {
        try {
            // Any exception from the service becomes a failure result carrying that exception's
            // message instead of propagating.
            Map<String,Object> map=bizAutoParamService.uploadAuthorizationFile(file);
            return ActionResult.success(map);
        } catch (Exception e) {
            return ActionResult.fail(e.getMessage());
        }
    }
}
