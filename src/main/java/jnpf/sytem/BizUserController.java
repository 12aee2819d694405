/*
 * Exposes one POST endpoint that returns the users matching a keyword, for choosing check
 * candidates. The request's keyword goes straight to the shared user service, and its list is
 * wrapped in a success result.
 */
package jnpf.sytem;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import jnpf.base.ActionResult;
import jnpf.permission.entity.UserEntity;
import jnpf.permission.service.UserService;
import jnpf.util.UserProvider;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "资质业务-用户管理扩展", value = "bizUserInfo")
@RequestMapping("/api/biz/bizUserInfo")
public class BizUserController {

    @Resource
    private UserService userService;
    @Resource
    private UserProvider userProvider;


    @ApiOperation("查询所有的审查候选人员")
    @PostMapping("queryAllUserOfCheck")
    public ActionResult<List<UserEntity>> queryAllUserOfCheck(String keyword) {
        userProvider.get();
        // All filtering is left to the user service; nothing here trims or checks the keyword.
        List<UserEntity> list = userService.getList(keyword);
        return ActionResult.success(list);
    }


}
