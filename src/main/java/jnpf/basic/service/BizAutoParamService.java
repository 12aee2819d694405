/*
 * Declares the service for the auto-parameter record. It can write a licence file and return its
 * name, return a combined company and licence view, and apply an uploaded authorization file.
 */
package jnpf.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.Map;

import jnpf.basic.entity.BizAutoParamEntity;
import jnpf.basic.vo.CompanyVo;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.multipart.MultipartFile;

public interface BizAutoParamService extends IService<BizAutoParamEntity> {

    String createDesFile() throws Exception;

    CompanyVo queryCurrentAutoParam();

    Map<String, Object> uploadAuthorizationFile(@RequestBody MultipartFile img) throws Exception;
}
