/*
 * Shows one organization unit as three parts: a horizontal breadcrumb trail of its ancestor units,
 * a header list of its direct sub-units, and a paged list of its members below that header. The
 * unit arrives as the routed GroupData extra. initView splits its long name, code and id into the
 * trail, then asks the presenter for the sub-units of the last trail entry. onGetTreeLinesSuccess
 * fills the sub-unit header and only then requests page pageNum of members, whose result callbacks
 * fill or extend linkManList. Tapping a sub-unit appends it to the trail, and tapping an earlier
 * crumb cuts the trail back; both reset pageNum to 1 and restart that same request chain.
 */
package com.valdato.modulemain.ui.bookChild

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.valdato.modulecommon.entity.GroupData
import com.valdato.modulecommon.entity.LinkManBean
import com.valdato.modulecommon.mvp.BaseMvpActivity
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.GroupTree
import com.valdato.modulemain.ui.booksearch.GroupLinkManAdapter
import app.util.StringUtils
import app.common.EmptyViews
import app.util.subListCloseRange
import app.org.api.OrgModel
import app.org.api.OrgPresenter
import app.org.api.OrgPresenterImpl
import app.org.api.OrgView
import kotlinx.android.synthetic.main.addressbookgroup_activity.*

@Route(path = "/book/BookChildrenGroupActivity")
class BookChildrenGroupActivity : BaseMvpActivity<OrgView, OrgModel, OrgPresenter>(), OrgView {

    //通讯录列表绑定适配器
    private var linkManAdapter: GroupLinkManAdapter? = null

    //部门层次列表Adapter headerView
    private lateinit var mHeader: View
    // Fills the nested list inside mHeader with the sub-units of the current trail entry, backed
    // by groupTreeList.
    private var groupHeaderAdapter: GroupHeaderAdapter? = null
    private lateinit var mRyGroupHeader: RecyclerView

    //部门层级列表适配器
    private var mGroupHierarchyAdapter: GroupHierarchyAdapter? = null

    //点击记录位置数据
    private var currentLongId: String? = null


    //组织部门数据
    @Autowired(name = "GroupData")
    @JvmField
    var groupData: GroupData? = null


    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun getNaviteColor(): Int {
        return 0
    }

    override var mPresenter: OrgPresenter? = OrgPresenterImpl()


    //初始化联系人列表
    private var linkManList: MutableList<LinkManBean> = ArrayList()

    // Sub-units of the current unit, cleared and refilled on each onGetTreeLinesSuccess.
    private var groupTreeList: MutableList<GroupTree> = ArrayList()

    // Breadcrumb trail from the top unit down to the one being shown; its last entry drives the
    // title and currentLongId.
    private var hierarchyList: MutableList<GroupData> = ArrayList()


    //页码
    private var pageNum: Int = 1


    override fun getContentLayoutId(): Int {
        return R.layout.addressbookgroup_activity

    }

    //初始化层级列表
    private fun initHierarchyList() {
        // Horizontal, so the trail reads left to right and scrolls sideways as it grows.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        ryGroupHierarchy.layoutManager = layoutManager
        mGroupHierarchyAdapter = GroupHierarchyAdapter(R.layout.layout_grouphierarchy_item, this.hierarchyList)
        ryGroupHierarchy.adapter = mGroupHierarchyAdapter

        mGroupHierarchyAdapter?.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {//关闭层次结构
                // Tapping the last crumb, which is the unit already shown, does nothing.
                if (position >= hierarchyList.size - 1) {
                    return
                }
                // Reset so that the member request issued after the sub-unit reply starts at the
                // first page, and onGetGropEmplListSuccess replaces the old unit's members instead
                // of appending to them.
                pageNum = 1
                // hierarchyList is reassigned to a new list, so the adapter must be handed it
                // through setNewInstance below.
                this@BookChildrenGroupActivity.hierarchyList =
                    this@BookChildrenGroupActivity.hierarchyList.subListCloseRange(0..position)
                mGroupHierarchyAdapter?.setNewInstance(hierarchyList)
                setNavigationTitle(hierarchyList.lastOrNull()?.longName)
                currentLongId = hierarchyList.lastOrNull()?.longId
                // Starts the chain: sub-units first, then members from onGetTreeLinesSuccess.
                mPresenter?.requestTreeLines(currentLongId)
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {

        initHierarchyList()


        initAddressBookList()

        initRefreshListeners()


        // The three paths are parallel: name parts are split on "/", code and id parts on "-", and
        // the i-th piece of each describes the same ancestor level.
        val longNames = groupData?.longName?.split("/")
        val longCods = groupData?.longCode?.split("-")
        val longIds = groupData?.longId?.split("-")
        if (!StringUtils.isEmpty(groupData?.longName) && longNames?.isNotEmpty() == true &&
            longCods?.isNotEmpty() == true && longIds?.isNotEmpty() == true
        ) {

            var longCode = StringBuffer()
            var longId = StringBuffer()

            // Builds cumulative prefixes: for longCode "1-2" and longId "7-8" with two names, the
            // first entry gets "1-" and "7-", the second "1-2-" and "7-8-", each ending with a
            // dash.
            longNames.forEachIndexed { index, s ->
                longCode.append("${longCods[index]}-")
                val code = longCode.toString()

                longId.append("${longIds[index]}-")
                val id = longId.toString()

                hierarchyList.add(GroupData(s, code, id))

            }

            setNavigationTitle(hierarchyList.lastOrNull()?.longName)

            mGroupHierarchyAdapter?.setList(hierarchyList)
            mGroupHierarchyAdapter?.notifyDataSetChanged()
            // Scrolls to the newest crumb so the current unit stays visible when the trail is
            // wider than the screen.
            ryGroupHierarchy.smoothScrollToPosition(hierarchyList.size - 1)

            // Refresh and load-more both request members for currentLongId, so it must follow the
            // last crumb.
            currentLongId = hierarchyList.lastOrNull()?.longId
            mPresenter?.requestTreeLines(currentLongId)


        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (hierarchyList.isNotEmpty()) {
            hierarchyList.removeAt(hierarchyList.lastIndex)

        }
    }


    //初始联系人列表
    private fun initAddressBookList() {
        this.rvAddressBook.layoutManager =
            LinearLayoutManager(this)
        linkManAdapter = GroupLinkManAdapter(R.layout.layout_addressbook_item, linkManList)
        this.rvAddressBook.adapter = linkManAdapter
        linkManAdapter?.let {
            // Shown when the member list has no rows.
            it.setEmptyView(EmptyViews.getNoDataView(context = this))
        }

        // Inflated against the list's parent for layout params but not attached; addHeaderView
        // below places it above the member rows.
        mHeader =
            layoutInflater.inflate(R.layout.layout_addressbookgroup_header, rvAddressBook.parent as ViewGroup, false)

        this.mRyGroupHeader = mHeader.findViewById(R.id.ryGroupHeader)
        this.mRyGroupHeader.layoutManager = LinearLayoutManager(this)

        this.groupHeaderAdapter =
            GroupHeaderAdapter(R.layout.layout_departmentitem, groupTreeList)
        this.mRyGroupHeader.adapter = groupHeaderAdapter
        linkManAdapter?.addHeaderView(mHeader)


        linkManAdapter?.let {
            // Keeps the sub-unit header visible alongside the empty view, so a unit with no
            // members still lists its sub-units.
            it.headerWithEmptyEnable = true
        }

        // 通讯录详情列表Item监听器
        linkManAdapter?.run {
            setOnItemClickListener(OnItemClickListener { adapter, _, position ->
                val linkMan: LinkManBean = adapter.getItem(position) as LinkManBean
                // Opens the contact details screen, passing the tapped member as a serializable
                // extra under "LinkManBean".
                ARouter.getInstance().build("/book/ContactDetailsActivity").withSerializable("LinkManBean", linkMan)
                    .navigation()
            })
        }


        // Drilling down: the tapped sub-unit becomes a new crumb built from its orgName, longCode
        // and longId, and its id becomes the current unit.
        groupHeaderAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                pageNum = 1
                val item = adapter.getItem(position) as GroupTree
                var groupData = GroupData(item.orgName, item.longCode, item.longId)
                hierarchyList.add(groupData)
                mGroupHierarchyAdapter?.setList(hierarchyList)
                mGroupHierarchyAdapter?.notifyDataSetChanged()
                ryGroupHierarchy.smoothScrollToPosition(hierarchyList.size - 1)
                setNavigationTitle(hierarchyList.lastOrNull()?.longName)

                currentLongId = item.longId
                mPresenter?.requestTreeLines(currentLongId)

            }
        })

    }


    private fun initRefreshListeners() {

        // Pull-to-refresh reloads page 1 of members only; sub-units are not refetched.
        refreshRy.setEnableLoadMore(true)
        refreshRy.setEnableScrollContentWhenRefreshed(true)
        refreshRy.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mPresenter?.requestGropEmplList(currentLongId, pageNum)
            }

        })
        refreshRy.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances before requesting; onGetGropEmplListFail steps it back if that page
                // fails.
                pageNum++
                mPresenter?.requestGropEmplList(currentLongId, pageNum)
            }

        })
    }


    override fun onGetTreeLinesSuccess(longId: String?, groupTrees: List<GroupTree>?) {
        // Cleared first, so a null or empty reply also empties the header list.
        groupTreeList.clear()
        if (groupTrees.isNullOrEmpty()) {
            groupHeaderAdapter?.setList(groupTreeList)
            groupHeaderAdapter?.notifyDataSetChanged()

        } else {
            groupTreeList.addAll(groupTrees)

            if (groupTreeList.size > 1) {
                // Sorted ascending by orderNum; a single item needs no sort.
                groupTreeList.sortWith(compareBy<GroupTree> { it.orderNum })
            }

            groupHeaderAdapter?.setList(groupTreeList)
            groupHeaderAdapter?.notifyDataSetChanged()

        }
        // Members are requested only after the sub-units arrive, for the longId passed to this
        // callback, at whatever pageNum the caller set (1 after any navigation).
        mPresenter?.requestGropEmplList(longId, pageNum)
    }


    override fun onGetGropEmplListSuccess(linkManBeanList: List<LinkManBean>?) {
        // A null or empty list leaves the rows and the refresh indicators untouched in this
        // method.
        if (!linkManBeanList.isNullOrEmpty()) {
            hideEmpty()
            // Page 1 replaces the rows and ends the pull-to-refresh spinner; later pages append
            // and end the load-more spinner.
            if (pageNum == 1) {
                linkManList.clear()
                refreshRy.finishRefresh()
            } else {
                refreshRy.finishLoadMore()
            }
            linkManList.addAll(linkManBeanList)
            linkManAdapter?.setList(linkManList)
            linkManAdapter?.notifyDataSetChanged()
        }

    }

    override fun onGetGropEmplListFail() {
        if (pageNum == 1) {
            linkManList.clear()
            refreshRy.finishRefresh()
        } else {
            // Rolls back the increment from onLoadMore: a failed page 3 leaves pageNum at 2, so
            // the next load-more asks for page 3 again.
            pageNum--
            refreshRy.finishLoadMore()
        }
        linkManAdapter?.notifyDataSetChanged()
    }

    override fun onGetGropEmplListEmpty() {
        // On page 1 the previous members are cleared so the empty view shows; on later pages the
        // loaded rows stay and pageNum keeps its increment.
        if (pageNum == 1) {
            linkManList.clear()
            refreshRy.finishRefresh()
        } else {
            refreshRy.finishLoadMore()
        }
        linkManAdapter?.notifyDataSetChanged()
    }


}
