/*
 * Answers questions about the logged-in user by reading the stored user ID through SPUtils and,
 * where a full record is needed, looking that ID up in the ObjectBox User box. queryUserId acts as
 * the gate: when it yields null, both lookups return before touching the database. The Route
 * annotation registers the class with ARouter under /user/userInfo, so other modules can get it
 * through IUserService.
 */
package user.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valdato.modulecommon.service.IUserService;
import com.valdato.modulecommon.utils.SPUtils;
import com.valdato.moduledatabase.ObjectBox;
import com.valdato.moduledatabase.User;
import com.valdato.moduledatabase.User_;
import com.valdato.modulesystem.provider.CommonContentProvider;

import app.session.UserSession;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

/**
 * 用于提供当前登录用户信息
 */
@Route(path = "/user/userInfo", name = "\u6d4b\u8bd5\u670d\u52a1")
public class UserServiceImpl implements IUserService {
    @Override
    public void init(Context context) {

    }

    @Override
    public User queryUser() {
        if (queryUserId() == null) return null; // nobody logged in yet
        Box<User> userBox = ObjectBox.INSTANCE.getBoxStore().boxFor(User.class);
        if(userBox!=null){
            QueryBuilder<User> builder = userBox.query();
            if(builder!=null){
                // Reads the ID again instead of reusing the gate's result, then matches
                // User_.user_id against it; findFirst gives the first match or null.
                QueryBuilder<User> byUserId = builder.equal(User_.user_id, new SPUtils(CommonContentProvider.context).getString(UserSession.AppConstants.getUSER_ID()));
                if(byUserId!=null){
                    Query<User> query = byUserId.build();
                    if(query!=null){
                        try {
                            return query.findFirst();
                        } finally {
                            query.close();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the user_id of the stored record that matches the saved ID, or an empty string when
     * no ID is saved or no record matches, so callers never get null here.
     */
    public String queryUserCorpEmplId() {
        if (queryUserId() == null) return "";
        Box<User> userBox = ObjectBox.INSTANCE.getBoxStore().boxFor(User.class);
        User user=null;
        if(userBox!=null){
            QueryBuilder<User> builder = userBox.query();
            if(builder!=null){
                QueryBuilder<User> byUserId = builder.equal(User_.user_id, new SPUtils(CommonContentProvider.context).getString(UserSession.AppConstants.getUSER_ID()));
                if(byUserId!=null){
                    Query<User> query = byUserId.build();
                    if (query!=null){
                        try {
                            user= query.findFirst();
                        } finally {
                            query.close();
                        }
                    }
                }
            }
        }
        if(user!=null){
            return user.getUser_id();
        }
        return "";
    }

    @Override
    public String queryUserId() {
        return new SPUtils(CommonContentProvider.context).getString(UserSession.AppConstants.getUSER_ID());
    }
}
