/*
 * Holds the view and model a presenter works with. attachView stores the view, detachView clears
 * it, and checkViewAttached throws ViewNotAttachedException when none is set. mModel, mView and
 * referTo read or write the same two fields.
 */
package app.mvp.presenter

/**
 * @ClassName    : BasePresenter
 * @Description  : BasePresenter
 */

open class BasePresenter<V : BaseView2,M : BaseModel> :BasePresenter2<V,M>{

    var view:V?=null

    var model:M ?=null

    fun isViewAttached():Boolean{
        return view!=null
    }

    override fun attachView(view: V) {
        this.view = view
    }

    fun checkViewAttached(){
        if(!isViewAttached()){
            throw ViewNotAttachedException()
        }
    }

    override fun detachView() {
        view = null
    }

    class ViewNotAttachedException:RuntimeException(
        "Please call IPresenter.attachView(IBaseView) before " + "requesting data to the IPresenter")

     var mModel:M?
     get()= model

     set (value){
         this.model =value
     }

     var mView:V?
      get()= view

      set(v){
          view = v
      }

    fun referTo(model:M){
        this.model = model
    }

}
