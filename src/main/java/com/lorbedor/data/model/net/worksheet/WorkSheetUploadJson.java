package com.lorbedor.data.model.net.worksheet;

import java.util.ArrayList;

/**
 * The value of an attachment field.
 */
public class WorkSheetUploadJson {
    public ArrayList<WorkSheetAttachments> attachments;
    public ArrayList<WorkSheetKnowledage> knowledgeAtts;
}
