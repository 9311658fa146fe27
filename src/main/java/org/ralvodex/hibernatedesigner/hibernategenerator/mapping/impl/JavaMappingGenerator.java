/*
 * Decorates the UML elements behind a persistent data model with Java Designer stereotypes, notes
 * and operations, so that Java code can be produced from that model. The class is a visitor: each
 * mappToJava entry point calls accept, and each visit method changes its own element and then
 * hands control back to the inherited navigation. Packages become JavaPackage. Entities get a
 * constructor, the JavaClass stereotype, Serializable for composite identifiers, and technical-key
 * members. Roles and properties get getters and setters, and enumeration types get id-based code.
 * Each change runs in its own transaction, and existing accessors or constructors are detected so
 * a rerun adds no duplicates.
 */
package org.ralvodex.hibernatedesigner.hibernategenerator.mapping.impl;

import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.DataModel;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Entity;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.PersistentProperty;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.Role;
import com.modeliosoft.modelio.persistentprofile.model.PersistentProfile.RootDataModel;
import com.modeliosoft.modelio.persistentprofile.visiteur.PersistentModelNavigation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.ralvodex.api.modelio.model.IModelingSession;
import org.ralvodex.api.modelio.model.ITransaction;
import org.ralvodex.api.modelio.model.IUmlModel;
import org.ralvodex.hibernatedesigner.hibernategenerator.mapping.IJavaMapping;
import org.ralvodex.hibernatedesigner.hibernategenerator.mapping.services.EnumService;
import org.ralvodex.hibernatedesigner.hibernategenerator.utils.ModelioTypeManager;
import org.ralvodex.hibernatedesigner.impl.HibernateDesignerModule;
import org.ralvodex.hibernatedesigner.utils.ModelUtils;
import org.ralvodex.metamodel.uml.infrastructure.Dependency;
import org.ralvodex.metamodel.uml.infrastructure.ModelElement;
import org.ralvodex.metamodel.uml.infrastructure.Note;
import org.ralvodex.metamodel.uml.statik.Enumeration;
import org.ralvodex.metamodel.uml.statik.EnumerationLiteral;
import org.ralvodex.metamodel.uml.statik.GeneralClass;
import org.ralvodex.metamodel.uml.statik.Interface;
import org.ralvodex.metamodel.uml.statik.InterfaceRealization;
import org.ralvodex.metamodel.uml.statik.Operation;
import org.ralvodex.metamodel.uml.statik.Parameter;

/**
 * Java class that are used by the Java code tree creation.
 * 
 */
public class JavaMappingGenerator extends PersistentModelNavigation implements
        IJavaMapping {
    /**
     * UML model of the module's current modeling session, used to create operations, parameters,
     * dependencies and interface realizations.
     */
    private IUmlModel model;
   
    /**
     * Reads the session through the module singleton, so HibernateDesignerModule must be
     * initialized before this class is built.
     */
    public JavaMappingGenerator() {
       model=HibernateDesignerModule.getInstance().getModuleContext().getModelingSession().getModel();
    }

    @Override
    public Object visitEntity(Entity p_Entity) {
        // The constructor check comes first; then Serializable, the stereotype and the technical
        // key, and only then the inherited visit that goes on to the entity's members.
        createConstructor(p_Entity);
        // A composite identifier (more than one identifier property) makes the class Serializable;
        // a single identifier leaves the realizations untouched.
        if (p_Entity.getIdentifier().size()>1){
            setSerialisable(p_Entity);
        }
        // The stereotype is added only when it is missing, so revisiting an entity does not stack
        // it.
        if (!p_Entity.getElement().isStereotyped("JavaDesigner", "JavaClass"))
            ModelUtils.setStereotype(p_Entity.getElement().getMClass(), "JavaClass", p_Entity.getElement());
        // Runs on every visit, so switching the technical key off later removes the members note
        // written earlier.
        creteTechnicalKey(p_Entity);
        // Passes the entity on to the inherited navigation, which continues the visit from here.
        return super.visitEntity(p_Entity);
    }

    /**
     * Adds a realization of the JDK Serializable interface unless the entity already realizes an
     * interface named exactly "Serializable".
     */
    private void setSerialisable(Entity p_Entity) {
        boolean find=false;
        for (InterfaceRealization i_rez: p_Entity.getElement().getRealized()){
            // Matches on the simple name only, so any realized interface named Serializable counts
            // as present.
            if (i_rez.getImplemented().getName().equals("Serializable")){
                find=true;
            }
        }
        IModelingSession session=HibernateDesignerModule.getInstance()
                .getModuleContext().getModelingSession();
        // If anything fails, the stack trace is printed, commit is skipped and the visit carries
        // on.
        try (ITransaction transaction=session.createTransaction("")) {
            if (!find){
                // The type is looked up by its registry key and cast to Interface before the
                // realization is created.
                GeneralClass serializable=ModelioTypeManager.getType("JDK-java-io-Serializable");
                model.createInterfaceRealization(p_Entity.getElement(), (Interface) serializable);
            }
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    
    @Override
    public Object visitRole(Role p_Role) {
        createAccesor(p_Role);
        // Adds the JavaNoInitValue tag with no value to the role element, in addition to the
        // accessors created above.
        ModelUtils.addValue("JavaDesigner", "JavaNoInitValue", null, p_Role.getElement());
        return super.visitRole(p_Role);
    }

    @Override
    public Object visitPersistentProperty(PersistentProperty p_Attr) {
        createAccesor(p_Attr);
        // Only enumeration-typed attributes go on to get their enumeration code written and the
        // enum classes of the root model created.
        if (p_Attr.getElement().getType() instanceof Enumeration){
            createAccesor((Enumeration)p_Attr.getElement().getType());
            Entity p_entity=p_Attr.getEntity();
            // Properties not attached to an entity skip the enum class creation, but their
            // enumeration is still annotated above.
            if(p_entity!=null){
                RootDataModel root=p_entity.getRootDataModel();
                EnumService.createEnumClass(root);
            }
        }
        return super.visitPersistentProperty(p_Attr);
    }

    /**
     * Creates a getter and a setter on the owner of the association end. Each one is skipped when
     * a dependency with the matching stereotype already points at the end.
     */
    private void createAccesor(Role role) {
        IModelingSession session=HibernateDesignerModule.getInstance()
                .getModuleContext().getModelingSession();
        try (ITransaction transaction=session.createTransaction("")) {
            // Capitalizes the first letter: "orders" becomes "Orders", "x" becomes "X", and an
            // empty name gives plain "get" and "set".
            String name=role.getName();
            if (name.length()>1)
                name=name.substring(0, 1).toUpperCase()
                        + name.substring(1, name.length());
            else
                name=name.toUpperCase();
            // Both accessors are created only for ends that have a source.
            if (role.getElement().getSource()!=null&&!hasGet(role.getElement())){
                Operation get=model.createOperation("get" + name, role.getElement().getOwner());
                ModelUtils.setStereotype(get.getMClass(), "JavaGetter", get);
                Parameter get_param=model.createParameter();
                // The accessor is typed by the UML element of the entity at the other end, and its
                // multiplicity is copied from the role.
                get_param.setType(role.getOpositeEntity().getElement());
                get_param.setMultiplicityMin(role.getElement().getMultiplicityMin());
                get_param.setMultiplicityMax(role.getElement().getMultiplicityMax());
                // A non-empty "type" tagged value on the role is copied to the parameter, so
                // collection typing carries over to the accessor.
                String type=ModelUtils.getTaggedValue("type", role.getElement());
                if (!type.equals("")){
                    ModelUtils.addValue("ModelerModule", "type", type, get_param);
                }
                get_param.setReturned(get);
                // The getter body is stored as a note that returns the field under its
                // uncapitalized name, e.g. "return this.orders;".
                ModelUtils.setNoteContent("JavaDesigner", "JavaReturned", "return this."+role.getName()+";", get);
                // This JavaGetter dependency is what hasGet later finds, so it is what stops a
                // second getter on the next run.
                model.createDependency(get, role.getElement(),"JavaDesigner","JavaGetter");
            }
            if (role.getElement().getSource()!=null&&!hasSet(role.getElement())){
                Operation set=model.createOperation("set" + name, role.getElement().getOwner());
                ModelUtils.setStereotype(set.getMClass(), "JavaSetter", set);
                Parameter set_param=model.createParameter();
                set_param.setType(role.getOpositeEntity().getElement());
                String type=ModelUtils.getTaggedValue("type", role.getElement());
                if (!type.equals("")){
                    ModelUtils.addValue("ModelerModule", "type", type, set_param);
                }
                set_param.setMultiplicityMin(role.getElement().getMultiplicityMin());
                set_param.setMultiplicityMax(role.getElement().getMultiplicityMax());
                // Parameter is named "value" to match the assignment written into the JavaCode
                // note below.
                set_param.setName("value");
                set_param.setComposed(set);
                
                ModelUtils.setNoteContent("JavaDesigner", "JavaCode", "this."+role.getName()+" = value;", set);

                // JavaSetter dependency from the setter to the role, found by hasSet to prevent
                // duplicates.
                model.createDependency(set, role.getElement(),"JavaDesigner","JavaSetter");
            }
           
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Marks the enumeration as JavaEnumeration and writes Java code that gives each literal an int
     * id starting at 1, with lookup by id.
     */
    private void createAccesor(Enumeration element){
        IModelingSession session=HibernateDesignerModule.getInstance().getModuleContext().getModelingSession();
        try (ITransaction transaction = session.createTransaction("")) {
            if (!element.isStereotyped("JavaDesigner", "JavaEnumeration")){
                ModelUtils.setStereotype(element.getMClass(),"JavaEnumeration" , element);
            }
            String implementation="";
            
            // The generated text declares an id field, a private constructor taking it, a getId
            // accessor and a static valueOf(int) switch.
            implementation+="    private int id;\n";
            implementation+="    private "+element.getName() + "(int id) {\n";
            implementation+="       this.id = id;\n";
            implementation+="   }\n";
            implementation+="\n";
            implementation+="    public int getId() {\n";
            implementation+="        return id;\n";
            implementation+="    }\n";
            implementation+="\n";
            implementation+="    public static " + element.getName() + " valueOf(int id) {\n";
            implementation+="        switch (id) {\n";
            // Numbering follows literal order: with RED, GREEN the switch gets "case 1: return
            // RED;" and "case 2: return GREEN;".
            int x=1;
            for(EnumerationLiteral literal:element.getValue()){
                implementation+="            case "+x+": return "+literal.getName()+";\n";
                List<String> param=new ArrayList<String>();
                param.add(String.valueOf(x));
                // Each literal gets its number as a JavaArguments tag, e.g. RED(1), so the
                // generated constructor receives the same id the switch maps back.
                literal.putTagValues("JavaDesigner", "JavaArguments", param);
                x++;
            }
            // Ids with no literal, including 0 or negatives, make valueOf return null.
            implementation+="            default: return null;\n";
            implementation+="        }\n";
            implementation+="    }\n";
            // The whole text is stored as the enumeration's JavaCode note and is rewritten from
            // scratch on every visit.
            element.putNoteContent("JavaDesigner", "JavaCode", implementation);
            transaction.commit();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void createConstructor(Entity entity) {
        IModelingSession session=HibernateDesignerModule.getInstance()
                .getModuleContext().getModelingSession();
        try (ITransaction transaction = session.createTransaction("")) {
            // Create constructor
            if (!hasConstructor(entity)){
                // The constructor is an operation named after the entity and stereotyped "create",
                // which is the stereotype hasConstructor looks for.
                Operation constructor=model.createOperation(entity.getName(),entity.getElement());
                ModelUtils.setStereotype(constructor.getMClass(),"create" , constructor);
            }
            transaction.commit();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True when any dependency pointing at the element carries the JavaDesigner JavaSetter
     * stereotype, whatever operation it comes from.
     */
    private boolean hasSet(ModelElement element) {
        Collection<Dependency> Deps=element.getImpactedDependency();
        for(Dependency dp:Deps){
            if (dp.isStereotyped("JavaDesigner", "JavaSetter"))
                return true;
            
        }
        return false;
    }

    /**
     * Looks only at operations owned by the entity's class that carry the JavaDesigner "create"
     * stereotype.
     */
    private boolean hasConstructor(Entity entity){
        for (Operation feat:entity.getElement().getOwnedOperation()){
            if (feat.isStereotyped("JavaDesigner", "create")){
                return true;
            }
        }
        return false;
    }
    /**
     * Getter counterpart of hasSet; looks for JavaGetter dependencies pointing at the element.
     */
    private boolean hasGet(ModelElement p_Attr) {
        Collection<Dependency> Deps=p_Attr.getImpactedDependency();
        for(Dependency dp:Deps){
            if (dp.isStereotyped("JavaDesigner", "JavaGetter"))
                return true;
            
        }
        return false;
    }



    /**
     * Entry point for a whole model; accept dispatches to visitRootDataModel, which starts the
     * navigation.
     */
    @Override
    public void mappToJava(RootDataModel p_Core) {
        p_Core.accept(this);
    }

    @Override
    public void mappToJava(Entity p_Entity) {
        p_Entity.accept(this);        
    }

    @Override
    public void mappToJava(DataModel p_DataModel) {
        p_DataModel.accept(this);
    }

    /**
     * Sub-packages are stereotyped JavaPackage the same way as the root before their contents are
     * visited.
     */
    @Override
    public Object visitDataModel(DataModel p_DataModel) {
        if (!p_DataModel.getElement().isStereotyped("JavaDesigner", "JavaPackage")){
            ModelUtils.setStereotype(p_DataModel.getElement().getMClass(), "JavaPackage", p_DataModel.getElement());
        }
        
        return super.visitDataModel(p_DataModel);
    }


    /**
     * The root package gets the JavaPackage stereotype only if it lacks it, then the inherited
     * visit continues into its contents.
     */
    @Override
    public Object visitRootDataModel(RootDataModel p_Core) {
        if (!p_Core.getElement().isStereotyped("JavaDesigner", "JavaPackage")){
            ModelUtils.setStereotype(p_Core.getElement().getMClass(), "JavaPackage", p_Core.getElement());
        }
        
        return super.visitRootDataModel(p_Core);
    }
    /**
     * Writes a field, setter and getter for the technical key into the entity's JavaMembers note,
     * or deletes that note when the entity has no technical key.
     */
    private void creteTechnicalKey(Entity Entity){
        IModelingSession session=HibernateDesignerModule.getInstance()
                .getModuleContext().getModelingSession();
        try (ITransaction transaction = session.createTransaction("")) {
            if (Entity.hasTechnicalkey()){
                String content="private "+Entity.getTechnicalKeyType()+" "+Entity.getTechnicalKey()+";";
                content+="\n";
                // The key name is used exactly as given: key "id" of type Long yields "private
                // Long id;", "setid(Long value)" and "getid()".
                content+="\n"+"public void set"+Entity.getTechnicalKey()+"("+Entity.getTechnicalKeyType()+" value){ ";
                content+="\n    "+Entity.getTechnicalKey()+" = value;";
                content+="\n"+"}";
                content+="\n";
                content+="\n"+"public "+Entity.getTechnicalKeyType()+" get"+Entity.getTechnicalKey()+"(){ ";
                content+="\n    return "+Entity.getTechnicalKey()+";";
                content+="\n"+"}";
                
                ModelUtils.setNoteContent("JavaDesigner", "JavaMembers", content, Entity.getElement());
                
            } else {
                // With no technical key, a JavaMembers note left from an earlier run is deleted;
                // if there is none, nothing changes.
                Note note=ModelUtils.getNote("JavaMembers", Entity.getElement());
                if (note!=null)
                    note.delete();
            }
           
            transaction.commit();
        }catch (Exception e) {
            e.printStackTrace();
        }
       
    }
    /**
     * Attribute version of the role accessor builder. It uses the attribute's own type with no
     * multiplicity and no tagged value copied, and it has no source check.
     */
    private void createAccesor(PersistentProperty p_Attr) {
        IModelingSession session=HibernateDesignerModule.getInstance()
                .getModuleContext().getModelingSession();
        try (ITransaction transaction=session.createTransaction("")) {
            String name=p_Attr.getName();
            if (name.length()>1)
                name=name.substring(0, 1).toUpperCase()
                        + name.substring(1, name.length());
            else
                name=name.toUpperCase();
            // Each accessor is created only if no JavaGetter or JavaSetter dependency already
            // points at the attribute.
            if (!hasGet(p_Attr.getElement())){
                Operation get=model.createOperation("get" + name, p_Attr.getElement().getOwner());
                
                Parameter get_param=model.createParameter();
                // The return parameter takes the attribute type, so an enumeration attribute
                // yields a getter returning that enumeration.
                get_param.setType(p_Attr.getElement().getType());
                
                get_param.setReturned(get);
                ModelUtils.setNoteContent("JavaDesigner", "JavaReturned", "return this."+p_Attr.getName()+";", get);
                model.createDependency(get, p_Attr.getElement(),"JavaDesigner","JavaGetter");
            }
            if (!hasSet(p_Attr.getElement())){
                Operation set=model.createOperation("set" + name, p_Attr.getElement().getOwner());
                Parameter set_param=model.createParameter();
                set_param.setType(p_Attr.getElement().getType());
                set_param.setComposed(set);
                set_param.setName("value");
                ModelUtils.setNoteContent("JavaDesigner", "JavaCode", "this."+p_Attr.getName()+" = value;", set);
                model.createDependency(set, p_Attr.getElement(),"JavaDesigner","JavaSetter");
            }
           
            // Getter and setter are committed together, so a failure in either creates neither.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
