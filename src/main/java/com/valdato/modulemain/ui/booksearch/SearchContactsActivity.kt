/*
 * Lists the contacts of a group and filters them by keyword. The group arrives through ARouter
 * injection under the key "GroupData". initView asks the presenter for that group's contacts, and
 * each text change in the search box sends another request. The presenter answers through three
 * UserGroupView callbacks, which rewrite linkManList, refresh the adapter and show or hide the
 * empty state. Tapping a row opens the contact details route with that contact.
 */
package com.valdato.modulemain.ui.booksearch

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.usergroup.UserGroupContract
import app.usergroup.UserGroupModel
import app.usergroup.UserGroupPresenter
import app.usergroup.UserGroupView
import app.util.StringUtils
import app.util.textWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valdato.modulecommon.entity.GroupData
import com.valdato.modulecommon.entity.LinkManBean
import com.valdato.modulecommon.mvp.BaseMvpActivity
import com.valdato.modulemain.R
import kotlinx.android.synthetic.main.searchcontacts_activity.*

@Route(path = "/book/SearchContactsActivity")
class SearchContactsActivity : BaseMvpActivity<UserGroupView, UserGroupModel, UserGroupContract>(), UserGroupView {

    @Autowired(name = "GroupData")
    @JvmField
    var groupData: GroupData? = null
    // This list is passed to the adapter when it is created. Every callback changes the list and
    // then calls notifyDataSetChanged.
    val linkManList = mutableListOf<LinkManBean>()

    override var mPresenter: UserGroupContract? = UserGroupPresenter()

    override fun getNaviteColor(): Int {
        return 0
    }

    // When this is 1, a successful result replaces linkManList. Any other value makes the result
    // append to it instead.
    private var pageIndex = 1

    private lateinit var mGroupLinkManAdapter: GroupLinkManAdapter

    override fun getContentLayoutId(): Int {
        return R.layout.searchcontacts_activity
    }


    override fun initView(savedInstanceState: Bundle?) {
        loadUserGroup()
        ivBack.setOnClickListener { finish() }

        rvContacts.layoutManager = LinearLayoutManager(this)
        mGroupLinkManAdapter = GroupLinkManAdapter(R.layout.layout_addressbook_item, linkManList)
        rvContacts.adapter = mGroupLinkManAdapter
        mGroupLinkManAdapter.setOnItemClickListener(ContactItemClickListener)


        etKeyWord.textWatcher {
           onTextChanged { text, start, before, count ->
                val searchKeyWord = text.toString()
                // When the box is blank, a request is sent only if groupData exists, and it
                // carries that group's longId. When any text is typed, the group id is sent as an
                // empty string along with the keyword.
                if (text.isNullOrBlank()) {
                    if (groupData != null) {
                        mPresenter?.requestUserGroup(groupData?.longId, searchKeyWord)
                    }
                } else {
                    mPresenter?.requestUserGroup("", searchKeyWord)
                }
            }
        }

        etKeyWord.setOnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {

            }

            return@setOnEditorActionListener true//返回true保持 输入框状态
        }



    }

    private fun loadUserGroup() {
        if (groupData != null) {
            // No initial list is requested when StringUtils.isEmpty reports longId as empty.
            if (!StringUtils.isEmpty(groupData?.longId)) {
                mPresenter?.requestUserGroup(groupData?.longId, "")
            }
        }
    }

    override fun onGetUserGroupEmpty() {
        this.linkManList.clear()
        mGroupLinkManAdapter.notifyDataSetChanged()
        showEmpty(R.mipmap.empty_nodata, resources.getString(R.string.empty_nodata))
    }

    // Works the same as the empty case, except that the empty view shows the error string instead
    // of the no-data string.
    override fun onGetUserGroupFail() {
        this.linkManList.clear()
        mGroupLinkManAdapter.notifyDataSetChanged()
        showEmpty(R.mipmap.empty_nodata, resources.getString(R.string.empty_error))
    }

    override fun onGetUserGroupSuccess(linkManBeanLits: MutableList<LinkManBean>?) {
        // A null or zero-size result is handled like onGetUserGroupEmpty: the list is cleared and
        // the no-data view is shown.
        if (linkManBeanLits != null && linkManBeanLits.size > 0) {
            hideEmpty()
            if (pageIndex != 1) {
                this.linkManList.addAll(linkManBeanLits)
                mGroupLinkManAdapter.notifyDataSetChanged()
            } else {
                this.linkManList.clear()
                this.linkManList.addAll(linkManBeanLits)
                mGroupLinkManAdapter.notifyDataSetChanged()
            }
        } else {
            this.linkManList.clear()
            mGroupLinkManAdapter.notifyDataSetChanged()
            showEmpty(R.mipmap.empty_nodata, resources.getString(R.string.empty_nodata))
        }
    }

    // A singleton with no state, shared by every instance of the activity. It reads the tapped
    // LinkManBean back from the adapter and passes it on as a Serializable extra named
    // "LinkManBean".
    object ContactItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = adapter.getItem(position) as LinkManBean
            ARouter.getInstance().build("/book/ContactDetailsActivity").withSerializable("LinkManBean", item).navigation()
        }

    }
}
