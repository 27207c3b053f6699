package com.pridelin.base.web.struts;

/**
 * Parent of the application's page forms: BaseActionForm under the name the pages use.
 */
public abstract class prideLinBaseForm extends BaseActionForm {

}
