/*
 * Supplies the French text for the editor's menus, tooltips, dialogs, find/replace panel,
 * customization pages, print header and footer options and error messages, as a fixed table of
 * key/value pairs. The standard resource-bundle lookup picks this class by its `_fr` suffix when a
 * French locale is asked for, calls `getContents` once to build its key map, and answers
 * `getString` and `getObject` from that map. Keys are matched exactly, including case and any
 * leading or trailing spaces. A key not found here is then looked up in the parent bundle that the
 * resource-bundle machinery attaches.
 */
package com.sybase.central.editor;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means only `getContents` has to be written; the superclass builds
 * the lookup map lazily on first access and caches it. The class must keep a public no-argument
 * constructor, here the implicit one, because the bundle loader instantiates it reflectively from
 * the class name.
 */
public class SCEditorResourceBundle_fr extends ListResourceBundle {

    /**
     * Each inner array must hold exactly two elements, the key as a String and its value.
     * ListResourceBundle throws NullPointerException when it loads the table if either element of
     * a pair is null. If a key were listed twice, the pair loaded later would replace the earlier
     * one in the lookup map.
     */
    public Object[][] getContents() {
        // Hands back the shared static array itself, not a copy, so a caller that wrote into it
        // would change the table for every instance. Once the superclass has built its map from
        // the first call, later changes to the array are not seen by lookups.
        return contents;
    }

    static final Object[][] contents = {
        // LOCALIZE THIS

        {"Page: ", "Page : "},

        {" Column: ", " Colonne : "},

        {"Line: ", "Ligne : "},

        {"READ ONLY","LECTURE SEULE"},

        {"Find in Files 1","Rechercher dans les fichiers 1"},

        {"Find in Files 2","Rechercher dans les fichiers 2"},

        {"Results","R\u00e9sultats"},

        {"File","&Fichier"},

        {"New...","&Nouveau..."},

        {"newTip","Nouveau"},

        {"Create a new document","Cr\u00e9e un document"},

        {"Open...","&Ouvrir..."},

        {"openTip","Ouvre"},

        {"Open an existing document","Ouvre un document existant"},

        {"Open","Ouvrir"},

        {"Close","&Fermer"},

        {"closeTip","Ferme"},

        {"Close document","Ferme le document"},

        {"Save","&Enregistrer"},

        {"saveTip","Enregistre"},

        {"saveTitle","Enregistrer"},

        {"Saves the document","Enregistre le document"},

        {"Save File As...","Enregi&strer dans un fichier sous..."},

        {"saveFileAsTip","Enregistre dans un fichier sous"},

        {"saveFileAsTitle","Enregistrer sous"},

        {"Saves the document with a new name","Enregistre le document sous un nouveau nom"},

        {"Save All","Enregis&trer tout"},

        {"saveAllTip","Enregistre tout"},

        {"Save all documents","Enregistre tous les documents"},

        {"Recent Files","Fichiers r\u00e9cents"},

        {"Empty","Vide"},

        {"Print...","&Imprimer..."},

        {"printTip","Imprime"},

        {"Print this document","Imprime ce document"},

        {"Exit","&Quitter"},

        {"exitTip","Quitte"},

        {"Quit this editor session","Quitte cette session d'\u00e9dition"},

        {"Edit","&Edition"},

        {"Undo","A&nnuler"},

        {"xUndo addition","Ann&uler l'ajout"},

        {"xUndo deletion","Annu&ler la suppression"},

        {"Undo style change","Annuler la &modification de style"},

        {"undoTip","Annule"},

        {"Undo last change","Annule la derni\u00e8re modification"},

        {"Redo","&R\u00e9tablir"},

        {"Redo addition","R\u00e9&tablir l'ajout"},

        {"Redo deletion","R\u00e9ta&blir la suppression"},

        {"Redo style change","R\u00e9tablir &la modification de style"},

        {"redoTip","R\u00e9tablit"},

        {"Redo last change","R\u00e9tablit la derni\u00e8re modification"},

        {"Cut","&Couper"},

        {"cutTip","Coupe"},

        {"Cut selected text","Supprime le texte s\u00e9lectionn\u00e9"},

        {"Copy","Co&pier"},

        {"copyTip","Copie"},

        {"Copy selected text to clipboard","Copie le texte s\u00e9lectionn\u00e9 dans le Presse-papiers"},

        {"Paste", "C&oller"},

        {"pasteTip","Colle"},

        {"Paste clipboard contents to selected area","Ins\u00e8re le contenu du Presse-papiers dans la zone s\u00e9lectionn\u00e9e"},

        {"Delete","&Supprimer"},

        {"deleteTip", "Supprime"},

        {"Delete selected text","Supprime le texte s\u00e9lectionn\u00e9"},

        {"SelectAll","S\u00e9lec&tionner tout"},

        {"selectAllTip","S\u00e9lectionne tout"},

        {"Select the entire document","S\u00e9lectionne le document entier"},

        {"Search","&Rechercher"},

        {"Find/Replace...","Rec&hercher/Remplacer..."},

        {"findReplaceTip","Recherche/Remplace"},

        {"Find/replace text in document","Recherche/remplace du texte dans un document"},

        {"Find Next","Rechercher s&uivant"},

        {"findNextTip","Recherche suivant"},

        {"Finds next occurrence of specified text","Recherche l'occurrence suivante du texte sp\u00e9cifi\u00e9"},

        {"Find In Files","Re&chercher dans des fichiers"},

        {"findInFilesTip","Recherche dans des fichiers"},

        {"Searches for text in files","Recherche de texte dans des fichiers"},

        {"Tools","&Outils"},

        {"Customize...","&Options..."},

        {"customizeTip","Options"},

        {"Customize..._Mac","Pr\u00e9f\u00e9rences..."},

        {"customizeTip_Mac","Pr\u00e9f\u00e9rences"},

        {"Customize the editors settings","Personnalise les param\u00e8tres de l'\u00e9diteur"},

        {"Window","Fen\u00ea&tre"},

        {"CloseWindow","F&ermer"},

        {"closeWindowTip","Ferme la fen\u00eatre"},

        {"Closes the window","Ferme la fen\u00eatre"},

        {"Close All","Fermer &tout"},

        {"closeAllWindowsTip","Ferme tout"},

        {"Closes all open windows","Ferme toutes les fen\u00eatres"},

        {"Next","&Suivant"},

        {"nextWindowTip","Suivant"},

        {"Activates the next window","Active la fen\u00eatre suivante"},

        {"Previous","Pr\u00e9c\u00e9&dent"},

        {"previousWindowTip","Pr\u00e9c\u00e9dent"},

        {"Activates the previous window","Active la fen\u00eatre pr\u00e9c\u00e9dente"},

        {"Cascade","&Cascade"},

        {"cascadeWindowsTip","Cascade"},

        {"Arranges the windows as overlapping tiles","Dispose les fen\u00eatres en cascade, les unes au dessus des autres"},

        {"Tile Horizontally","Mosa\u00efque &horizontale"},

        {"tileWindowsHorizontallyTip","Mosa\u00efque horizontale"},

        {"Arranges the windows as horizontal, nonoverlapping tiles","Dispose les fen\u00eatres en mosa\u00efque horizontale en les juxtaposant"},

        {"Tile Vertically","Mosa\u00efque &verticale"},

        {"tileWindowsVerticallyTip","Mosa\u00efque verticale"},

        {"Arranges the windows as vertical, nonoverlapping tiles","Dispose les fen\u00eatres en mosa\u00efque verticale en les juxtaposant"},

        {"Windows","Fen\u00ea&tres"},

        {"windowsTip","Fen\u00eatres"},

        {"Manages the currently open windows","G\u00e8re les fen\u00eatres actuellement ouvertes"},

        {"List windows","Liste des fen\u00eatres"},

        {"Help","&Aide"},

        {"About","A &propos de"},

        {"aboutTip","A propos de"},

        {"Find/Replace","Rechercher/Remplacer"},

        {"Find:","&Rechercher :"},

        {"Replace:","Rem&placer :"},

        {"Search Direction","Sens de la recherche"},

        {"Up","Vers le &haut"},

        {"UpTip","Recherche vers le haut du document \u00e0 partir de la position du curseur en cours"},

        {"Down","Vers le &bas"},

        {"DownTip","Recherche vers le bas du document \u00e0 partir de la position du curseur en cours"},

        {"Match Case","Respecter la c&asse"},

        {"matchCaseTip","Recherche uniquement les cha\u00eenes de texte qui correspondent exactement \u00e0 la casse de la cha\u00eene de recherche"},

        {"Whole Word","&Mot entier"},

        {"wholeWordTip","Recherche uniquement le texte qui correspond \u00e0 la cha\u00eene de recherche, qui est pr\u00e9c\u00e9d\u00e9 et suivi par un espace, une ponctuation ou bien le d\u00e9but ou la fin d'une ligne"},

        {"Look In Selection","Chercher dans la &s\u00e9lection"},

        {"lookInSelectionTip","Limite la zone de recherche au texte s\u00e9lectionn\u00e9"},

        {"Find", "Re&chercher"},

        {"findTip","D\u00e9marre la recherche"},

        {"findComponent", "Texte \u00e0 rechercher"},

        {"CancelFind","Annuler"},

        {"cancelTip","Annule l'op\u00e9ration en cours et ferme la bo\u00eete de dialogue"},

        {"Replace", "Remp&lacer"},

        {"replaceTip","Remplace le texte trouv\u00e9 par le texte du champ Remplacer"},

        {"Replace All","Remplacer t&out"},

        {"replaceAllTip","Remplace toutes les occurrences du texte recherch\u00e9 par le texte du champ Remplacer, sans demander de confirmation pour chaque remplacement"},

        {"replaceComponent","Texte \u00e0 remplacer"},

        {"The search text was not found.  Do you wish to continue searching from the beginning?","Impossible de trouver le texte recherch\u00e9. Voulez-vous continuer la recherche depuis le d\u00e9but ?"},

        {"The search text was not found.  Do you wish to continue searching from the end?","Impossible de trouver le texte recherch\u00e9. Voulez-vous continuer la recherche jusqu'\u00e0 la fin ?"},

        {"Finished searching.","Recherche termin\u00e9e."},

        {"customizationGroupTitle","Editeur"},

        {"Editor","Editeur"},

        {"verticalScrollBar","Barre de d\u00e9filement &vertical"},

        {"verticalScrollBarTip","Affiche la barre de d\u00e9filement vertical des \u00e9diteurs"},

        {"horizontalScrollBar","Barre de d\u00e9filement &horizontal"},

        {"horizontalScrollBarTip","Affiche la barre de d\u00e9filement horizontal des \u00e9diteurs"},

        {"dragAndDrop","&Edition de texte par glisser-d\u00e9placer"},

        {"dragAndDropTip","Permet la modification du texte par glisser-d\u00e9placer"},

        {"Tabs","Tabulations"},

        {"Tab size:","&Taille des tabulations :"},

        {"TabSizeTip","Nombre de caract\u00e8res d'espacement qui repr\u00e9sente un caract\u00e8re de tabulation"},

        {"Indent size:","Taille du &retrait :"},

        {"IndentSizeTip","Largeur de la colonne entre les emplacements de retrait"},

        {"Insert spaces","&Ins\u00e9rer des espaces"},

        {"InsertSpacesTip","Convertit les tabulations en espaces lors d'une mise en retrait"},

        {"Keep tabs","&Conserver les tabulations"},

        {"KeepTabsTip","Utilise les caract\u00e8res de tabulation lors d'une mise en retrait"},

        {"Auto indent","Retrait automatique"},

        {"None","A&ucun"},

        {"NoneTip","Ne met pas en retrait le code source automatiquement"},

        {"Default","Par &d\u00e9faut"},

        {"DefaultTip","Code de retrait utilisant la tabulation et les tailles de retrait par d\u00e9faut"},

        {"Smart","Automati&que"},

        {"SmartTip","Retrait automatique des lignes, si appropri\u00e9"},

        {"Indent open brace","Retrait de l'acc&olade ouvrante"},

        {"IndentOpenBraceTip","Lorsque s\u00e9lectionn\u00e9, retrait des accolades ouvrantes d\u00e9fini par la valeur de taille de retrait"},

        {"Indent closing brace","Retrait de l'accolade &fermante"},

        {"IndentClosingBraceTip","Lorsque s\u00e9lectionn\u00e9, retrait des accolades fermantes d\u00e9fini par la valeur de taille de retrait"},

        {"TabSample","Exemple"},

        {"Format","Format"},

        {"Text Highlighting","Mise en \u00e9vidence du texte"},

        {"Text Selection","S\u00e9lection de texte"},

        {"Text","Texte"},

        {"Keywords","Mots-cl\u00e9s"},

        {"Comment","Commentaire"},

        {"Formal comment","Commentaire formel"},

        {"Number","Nombre"},

        {"String","Cha\u00eene"},

        {"Open String","Cha\u00eene incompl\u00e8te"},

        {"Operators","Op\u00e9rateurs"},

        {"Punctuation","Ponctuation"},

        {"Break Point Margin","Marge en regard du point d'arr\u00eat"},

        {"HTML Element Name","Nom d'\u00e9l\u00e9ment HTML"},

        {"HTML Attribute Name","Nom d'attribut HTML"},

        {"HTML Attribute Value","Valeur d'attribut HTML"},

        {"HTML Comment","Commentaire HTML"},

        {"HTML Tag Delimiter","D\u00e9limiteur de balise HTML"},

        {"HTML Operator","Op\u00e9rateur HTML"},

        {"Foreground", "Pr&emier plan :"},

        {"Foreground Title","Premier plan"},

        {"Background","A&rri\u00e8re-plan :"},

        {"Background Title","Arri\u00e8re-plan"},

        {"Style","&Style"},

        {"Plain","Normal"},

        {"Italic","Italique"},

        {"Bold","Gras"},

        {"Italic+Bold","Italique+Gras"},

        {"Font size", "&Taille de police :"},

        {"Caret color","&Couleur du caret :"},

        {"Caret Color Title","Couleur du caret"},

        {"HighlightSample", "Exemple"},

        {"Reset All","R\u00e9i&nitialiser tout"},

        {"ResetAllTip","R\u00e9initialise toutes les valeurs \u00e0 leurs valeurs par d\u00e9faut"},

        {"AaBbCcXxYyZz", "AaBbCcXxYyZz"},

        {"Sample text","Exemple"},

        {"Print","Impression"},

        {"PrintHeader","&En-t\u00eate :"},

        {"PrintFooter","Pie&d de page :"},

        {"PrintFontSize","&Taille de police :"},

        {"PrintFilename","Nom du fichier"},

        {"PrintFileDate","Date du fichier"},

        {"PrintFileTime","Heure du fichier"},

        {"PrintPageNumber","Num\u00e9ro de page"},

        {"PrintPageCount","Nombre de pages"},

        {"PrintCurrentTime","Heure courante"},

        {"PrintCurrentDate","Date courante"},

        {"PrintLeftAlign","Alignement \u00e0 gauche"},

        {"PrintCenter","Centre"},

        {"PrintRightAlign","Alignement \u00e0 droite"},

        {"PrintHeaderTip","Cliquez pour afficher la liste des \u00e9l\u00e9ments que vous pouvez inclure dans l'en-t\u00eate et la liste des options d'alignement. S\u00e9lectionnez un \u00e9l\u00e9ment pour ins\u00e9rer son code. L'alignement par d\u00e9faut est Centre."},

        {"PrintFooterTip","Cliquez pour afficher la liste des \u00e9l\u00e9ments que vous pouvez inclure dans le pied de page et la liste des options d'alignement. S\u00e9lectionnez un \u00e9l\u00e9ment pour ins\u00e9rer son code. L'alignement par d\u00e9faut est Centre."},

        {"Custom","Personnalis\u00e9"},

        {"About Sybase Central Editor", "A propos de l'Editeur de Sybase Central"},

        {"Sybase Central Editor", "Editeur de Sybase Central"},

        {"Go To", "Atteindre"},

        {"Go to line:", "Atteindre la ligne :"},

        {"EnableBreakPoint", "&Activer le point d'arr\u00eat"},

        {"DisableBreakPoint", "&D\u00e9sactiver le point d'arr\u00eat"},

        {"InsertBreakPoint", "&Ins\u00e9rer le point d'arr\u00eat"},

        {"RemoveBreakPoint", "&Supprimer le point d'arr\u00eat"},

        {"EditBreakPoint", "Modifier le &point d'arr\u00eat"},

        {"Canceled by user", "Annul\u00e9 par l'utilisateur"},

        {"Do you want to save changes to ", "Voulez-vous enregistrer les modifications apport\u00e9es \u00e0 {0} ?"},

        {"Error", "Erreur"},

        {"Failed to write to \"", "Impossible d'\u00e9crire dans \""},

        {"Failed to open \"", "Impossible d'ouvrir \""},

        {"File Read Error", "Erreur de lecture du fichier"},

        {"FILE_MODIFIED", "Le fichier a \u00e9t\u00e9 modifi\u00e9"},

        {"FILE_MODIFIED_LONG", "\n\nCe fichier a \u00e9t\u00e9 modifi\u00e9 en dehors de l'\u00e9diteur.\nVoulez-vous le recharger et perdre les modifications effectu\u00e9es dans l'\u00e9diteur ?"},

        {"FILE_PRINTING_TITLE","Fichier en cours d'impression"},

        {"FILE_PRINTING","Voulez-vous attendre que le job d'impression soit termin\u00e9 ?"},

        {"CUSTOMIZER_PROPERTY_ERROR", "Impossible d'\u00e9crire dans le fichier :\n{0}\n\nLes modifications de propri\u00e9t\u00e9s ne seront pas enregistr\u00e9es."},

        {"CUSTOMIZER_PROPERTY_ERROR_TITLE", "Erreur lors de l'enregistrement des propri\u00e9t\u00e9s"},

        {"OK","OK  "},

        {"Cancel","Annuler"},

        {"OKdescription","Traite les donn\u00e9es saisies et effectue n'importe quelle action par d\u00e9faut, telle que la fermeture d'une bo\u00eete de dialogue"},

        {"Yes","Oui"},

        {"No","Non"},

        {"EditorAccessibleName", "Editeur"},

        {"?","?"},
    };
}
